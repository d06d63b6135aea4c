package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/**
 * Restart block of HostEditorKt.renderTooltip.
 */
public final class vs extends KindLambda {
    public final Object a;
    public final Object b;
    public final Object c;
    public final boolean d;
    public final Object e;
    public final Object f;
    public final int changed;

    public vs(Object a, Object b, Object c, boolean d, Object e, Object f, int changed) {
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
        if (args.length == 2) {
            HostEditorKt.renderTooltip((om4) a, (qm4) b, (CoroutineScope) c, d, (q92) e, (o60) f, ((r51) args[0]), changed | 1);
            return Unit.INSTANCE;
        }
        throw notRecovered();
    }
}
