// Stand-in for NodeOwner (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface NodeOwner {
    /** The owner's snapshot observer, which records the state reads of draw and layout blocks. */
    default SnapshotObserver getSnapshotObserver() {
        return standin.compose.Dflt.of(SnapshotObserver.class);
    }
}
