// Stand-in for LookaheadDelegate (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class LookaheadDelegate {
    public boolean dirty;

    public Object isRemeasurePending;

    public Object lastResult;

    public Object layoutNodeState;

    public SnapshotBlock lookaheadBlock;

    public Object lookaheadConstraints;
}
