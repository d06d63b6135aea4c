// Stand-in for SnapshotObserver (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class SnapshotObserver {
    public SnapshotObserver observer;

    /** Runs block (a Function0) for scope; the stand-in records no reads, so onValueChanged is never called. */
    public void observeReads(Object scope, Object onValueChanged, Object block) {
        if (block instanceof kotlin.jvm.functions.Function0) {
            ((kotlin.jvm.functions.Function0) block).invoke();
        }
    }
}
