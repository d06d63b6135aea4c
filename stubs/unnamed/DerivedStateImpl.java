// Stand-in for Compose runtime's DerivedSnapshotState (outside code): a state computed from its calculation; the stand-in keeps no snapshot records and computes the value on each read.
package unnamed;

import kotlin.jvm.functions.Function0;

public class DerivedStateImpl implements TrackedState {
    public final Function0 calculation;

    public DerivedStateImpl(Function0 calculation) {
        this.calculation = calculation;
    }

    public Object getValue() {
        return calculation.invoke();
    }
}
