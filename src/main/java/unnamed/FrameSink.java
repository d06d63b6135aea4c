package unnamed;

/**
 * Takes the frames FrameDrawCallback builds, one per display frame.
 */
public interface FrameSink {
    void submit(FrameState frame);
}
