/*
 * Calls renderHostEditorScreen again with the draft request, one Function1, one Function2 and nine
 * Function0 callbacks, in the order they were captured, a through l.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of HostEditorKt.renderHostEditorScreen.
 */
public final class v03 extends KindLambda {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;
    public final Object h;
    public final Object i;
    public final Object j;
    public final Object k;
    public final Object l;
    public final int changed;

    /**
     * Each parameter lands in the field with the same letter; since all nine no-argument callbacks
     * share one type, a mix-up here would hand a callback to the wrong slot without any type
     * error.
     */
    public v03(Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object h, Object i, Object j, Object k, Object l, int changed) {
        super((byte) 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.changed = changed;
    }

    @Override
    protected Object call(Object... args) {
        if (args.length == 2) {
            // The second argument is not read; changed 12 goes in as 13.
            HostEditorKt.renderHostEditorScreen((DraftRequest) a, (Function1) b, (Function2) c, (Function0) d, (Function0) e, (Function0) f, (Function0) g, (Function0) h, (Function0) i, (Function0) j, (Function0) k, (Function0) l, ((r51) args[0]), changed | 1);
            return Unit.INSTANCE;
        }
        throw notRecovered();
    }
}
