/*
 * Calls renderCard again with its captured arguments, keeping the float b as a primitive and
 * passing the defaults mask unchanged.
 */
package unnamed;

import kotlin.Unit;

/**
 * Restart block of HostEditorKt.renderCard.
 */
public final class qy1 extends KindLambda {
    public final Object a;
    public final float b;
    public final Object c;
    public final int changed;
    public final int defaults;

    public qy1(Object a, float b, Object c, int changed, int defaults) {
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
            // The composer is the first argument and the second is ignored; changed 2 becomes 3
            // here.
            HostEditorKt.renderCard((s62) a, b, (o60) c, ((r51) args[0]), changed | 1, defaults);
            return Unit.INSTANCE;
        }
        throw notRecovered();
    }
}
