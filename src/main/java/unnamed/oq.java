/*
 * Calls renderPolicySnapshot again with the captured editor and settings whenever the composer
 * restarts it.
 */
package unnamed;

import kotlin.Unit;

/**
 * kind 5 is the restart block of HostEditorKt.renderPolicySnapshot. Other kinds: body not recovered.
 */
public final class oq extends KindLambda {
    public final int changed;
    public final Object a;
    public final Object b;

    public oq(byte kind, int changed, Object a, Object b) {
        super(kind);
        this.changed = changed;
        this.a = a;
        this.b = b;
    }

    @Override
    protected Object call(Object... args) {
        if (kind == 5 && args.length == 2) {
            // Only kind 5 with exactly two arguments gets here; changed 0 is passed as 1.
            HostEditorKt.renderPolicySnapshot((HostEditorController) a, (ConnectionSettings) b, ((r51) args[0]), changed | 1);
            return Unit.INSTANCE;
        }
        throw notRecovered();
    }
}
