// Stand-in for SourceEvents (outside code): the Compose effect's update of a state from its source, skipped once disposed.
package unnamed;

public final class SourceEvents {
    private SourceEvents() {
    }

    public static void notifyIfNeeded(boolean value, StateSource source, StopFlag stopped, LazyValue state) {
        if (!stopped.stopped) {
            state.setValue(value);
        }
    }
}
