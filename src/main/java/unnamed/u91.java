/*
 * Calls renderPolicyOverride again; the two int fields stay primitives, while c is cast to
 * Integer, so it can carry null.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Restart block of HostEditorKt.renderPolicyOverride.
 */
public final class u91 extends KindLambda {
    public final int a;
    public final int b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final int changed;

    public u91(int a, int b, Object c, Object d, Object e, Object f, int changed) {
        super((byte) 0);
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
        // Any call without exactly two arguments throws.
        if (args.length == 2) {
            // Arguments go back in their captured order, a to f; changed 16 becomes 17.
            HostEditorKt.renderPolicyOverride(a, b, (Integer) c, (List) d, (String) e, (Function1) f, ((r51) args[0]), changed | 1);
            return Unit.INSTANCE;
        }
        throw notRecovered();
    }
}
