/*
 * Calls HostEditorKt.renderSectionContainer again with the captured a, b and flags whenever it is
 * invoked with two arguments.
 */
package unnamed;

import kotlin.Unit;

/**
 * Restart block of HostEditorKt.renderSectionContainer.
 */
public final class ed extends KindLambda {
    public final Object a;
    public final Object b;
    public final int changed;
    public final int defaults;

    public ed(Object a, Object b, int changed, int defaults) {
        super((byte) 0);
        this.a = a;
        this.b = b;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    protected Object call(Object... args) {
        // The second argument is ignored, and the lowest bit of changed is always set before the
        // call; any other argument count throws.
        if (args.length == 2) {
            HostEditorKt.renderSectionContainer((s62) a, (o60) b, ((r51) args[0]), changed | 1, defaults);
            return Unit.INSTANCE;
        }
        throw notRecovered();
    }
}
