// Stand-in for ObserverScope (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class ObserverScope {
    public int limit;

    public java.util.Map scratch;

    public SnapshotList snapshots;

    public Object source;

    public Object record(Object p0, int p1, Object p2, Object p3) {
        return standin.compose.Mods.orNull("ObserverScope.record", p0, p1, p2, p3);
    }
}
