// Stand-in for SourceObserver (outside code): the Compose effect's listener on a StateSource.
package unnamed;

public final class SourceObserver implements Runnable {
    public final boolean value;
    public final StateSource source;
    public final StopFlag stopped;
    public final LazyValue state;

    public SourceObserver(boolean value, StateSource source, StopFlag stopped, LazyValue state) {
        this.value = value;
        this.source = source;
        this.stopped = stopped;
        this.state = state;
    }

    @Override
    public void run() {
        SourceEvents.notifyIfNeeded(value, source, stopped, state);
    }
}
