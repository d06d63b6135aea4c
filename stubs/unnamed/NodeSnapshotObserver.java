// Stand-in for NodeSnapshotObserver (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class NodeSnapshotObserver {
    public SnapshotObserver observer;

    public Object observerHandler;
}
