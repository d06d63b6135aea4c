// Stand-in for MeasureScopeState (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class MeasureScopeState {
    public Object dirty;

    public Object lastValue;

    public Object layoutNodeState;

    public boolean layoutPending;

    public Object lookaheadLayoutPending;

    public Object lookaheadMeasurePending;

    public Object measurePending;

    public MeasureScopeState(Object p0) {
    }
}
