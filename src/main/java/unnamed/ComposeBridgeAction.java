/*
 * Adapts qb0.c to a two-argument function taking a composer (r51) and an Integer. Every captured
 * field is passed on unchanged. The Integer is only null-checked, and wd0.J(3127) is passed as the
 * changed value, so o1 never reaches qb0.c.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposeBridgeAction implements Function2 {
    public final Function0 parent;
    public final s62 navigator;
    public final boolean enabled;
    public final rj3 scrollState;
    public final long startOffset;
    public final long endOffset;
    public final gy0 modifier;

    public ComposeBridgeAction(Function0 parent, s62 navigator, boolean enabled, rj3 scrollState, long startOffset, long endOffset, gy0 modifier, int flags) {
        this.parent = parent;
        this.navigator = navigator;
        this.enabled = enabled;
        this.scrollState = scrollState;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        r51 composer = (r51) o;
        ((Integer) o1).getClass();
        int changed = wd0.J(3127);
        qb0.c(parent, navigator, enabled, this.scrollState, startOffset, endOffset, modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
