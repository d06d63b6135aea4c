/*
 * Listener contract in which dispatch delivers events and finish ends the listener. By default
 * both close and abort call finish, and nothing is paused.
 */
package unnamed;

public interface CompletionListener extends ListenerBase {
    void dispatch(Event event, EventSink eventSink, long j);

    void finish();

    @Override // unnamed.ListenerBase
    default void close() {
        finish();
    }

    default boolean isPaused() {
        return false;
    }

    default void abort() {
        finish();
    }

    default long defaultTimeout() {
        return TimeoutDefaults.value;
    }

    default void onResume() {
    }
}
