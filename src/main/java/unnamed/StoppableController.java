package unnamed;

/** Something running that can be stopped. */
public interface StoppableController {
    void stop();
}
