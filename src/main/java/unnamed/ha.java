/*
 * Calls renderComposeHost again with the three captured arguments, so the composer can re-run that
 * function by itself; the defaults mask is passed on unchanged.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Restart block of HostEditorKt.renderComposeHost.
 */
public final class ha extends KindLambda {
    public final Object a;
    public final Object b;
    public final Object c;
    public final int changed;
    public final int defaults;

    public ha(Object a, Object b, Object c, int changed, int defaults) {
        super((byte) 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    protected Object call(Object... args) {
        if (args.length == 2) {
            // Only the first argument, the composer, is read; ORing 1 into changed turns 4 into 5
            // and leaves 5 as it is.
            HostEditorKt.renderComposeHost((Function0) a, (li0) b, (o60) c, ((r51) args[0]), changed | 1, defaults);
            return Unit.INSTANCE;
        }
        throw notRecovered();
    }
}
