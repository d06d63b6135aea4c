package unnamed;

/** A sink that can be closed, such as ClosableSink. */
public interface SessionSink {
    void close();
}
