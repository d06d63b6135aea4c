package unnamed;

/** A session that is closed, after which its close-on-complete coroutine runs. */
public interface ClosableSession {
    void close();

    /** Runs once the session has closed (releases what is left). */
    default void onClosed() {
    }
}
