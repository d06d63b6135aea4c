// Stand-in for ObserverHolder (outside code): Compose's SnapshotStateObserver holder: the lock and the observer scope recorded under it.
package unnamed;

public class ObserverHolder {
    public final Object lock = new Object();

    public ObserverScope observer;
}
