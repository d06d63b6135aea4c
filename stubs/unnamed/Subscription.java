// Stand-in for Subscription (outside code): the Compose effect result that removes its listener when disposed.
package unnamed;

public final class Subscription {
    public final StateSource source;
    public final SourceObserver observer;
    public final StopFlag stopped;
    public final LazyValue state;

    public Subscription(StateSource source, SourceObserver observer, StopFlag stopped, LazyValue state) {
        this.source = source;
        this.observer = observer;
        this.stopped = stopped;
        this.state = state;
    }

    public void dispose() {
        stopped.stopped = true;
        source.events().removeListener(observer);
    }
}
