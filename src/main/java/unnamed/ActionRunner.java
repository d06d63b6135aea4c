/*
 * Adapts a NodeCoordinator to a Kotlin Function0, so that one of two fixed actions on it can be
 * passed around and run later. The kind byte given at construction picks the action, and every
 * call returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunner implements Function0 {
    public final byte kind;
    public final NodeCoordinator owner;

    public ActionRunner(NodeCoordinator owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        NodeCoordinator coordinatorOwner = this.owner;
        // Kind 0 passes the owner's own fields back into one of its methods. Any other kind acts
        // on the coordinator held in field B and does nothing when that field is null.
        switch (kind) {
            case 0:
                {
                    Matrix2 matrix = coordinatorOwner.U;
                    // Throws NullPointerException here if U is null, before the call below runs.
                    matrix.getClass();
                    coordinatorOwner.R0(matrix, coordinatorOwner.T);
                    return unit;
                }
            default:
                {
                    NodeCoordinator coordinator = coordinatorOwner.B;
                    if (coordinator != null) {
                        coordinator.f1();
                    }
                    return unit;
                }
        }
    }
}
