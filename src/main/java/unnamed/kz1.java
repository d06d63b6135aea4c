/*
 * Keeps the six arguments of renderPolicySection and passes them back in the same order when the
 * composer asks the section to run again.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;

/**
 * kind 2 is the restart block of HostEditorKt.renderPolicySection. Other kinds: body not recovered.
 */
public final class kz1 extends KindLambda {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final int changed;

    public kz1(Object a, Object b, Object c, Object d, Object e, Object f, int changed, byte kind) {
        super(kind);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.changed = changed;
    }

    @Override
    protected Object call(Object... args) {
        // Any kind other than 2, or any argument count other than 2, ends at the throw.
        if (kind == 2 && args.length == 2) {
            // The second argument is not read; changed 2 is passed as 3, and an odd mask passes
            // unchanged.
            HostEditorKt.renderPolicySection((HostEditorController) a, (List) b, (ConnectionSettings) c, (List) d, (List) e, (List) f, ((r51) args[0]), changed | 1);
            return Unit.INSTANCE;
        }
        throw notRecovered();
    }
}
