package unnamed;

/** An action queued to run in a coroutine. */
public interface QueuedAction {
    void run();
}
