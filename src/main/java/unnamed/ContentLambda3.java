/*
 * Two-argument callback that casts its first argument to r51 and, by kind, draws a row through
 * Closer.show, SheetRows.labeledRow or ChannelFactory.show, passing the stored scope, tag and
 * enabled flag. The second argument is ignored and the result is always Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Composable content lambda; {@code kind} selects which row it draws.
 */
public final class ContentLambda3 implements Function2 {
    // 0, 1 or 2, see f()
    public final byte kind;

    public final Function1 scope;
    public final boolean enabled;
    public final String tag;

    /**
     * kind is taken from pos unchanged, and the int argument is not stored.
     */
    public ContentLambda3(final String tag, final boolean enabled,
                           final Function1 scope, final int unused,
                           final byte pos) {
        this.kind = pos;
        this.tag = tag;
        this.enabled = enabled;
        this.scope = scope;
    }

    /**
     * Fixes kind at 2, which invoke sends to the default branch.
     */
    public ContentLambda3(final boolean enabled, final Function1 scope,
                           final String tag, final int unused) {
        this.kind = 2;
        this.enabled = enabled;
        this.scope = scope;
        this.tag = tag;
    }

    @Override
    public final Object invoke(final Object operator, final Object infoFlags) {
        final r51 _composer = (r51) operator;
        switch (kind) {
            case 0: {
                final int $dirty = wd0.J(1);
                Closer.show($dirty, this.scope, _composer, this.tag, this.enabled);
                return Unit.INSTANCE;
            }
            case 1: {
                final int $dirty = wd0.J(1);
                SheetRows.labeledRow($dirty, this.scope, _composer,
                        this.tag, this.enabled);
                return Unit.INSTANCE;
            }
            // Any kind other than 0 or 1 lands here; for example, a pos of 5 given to the first
            // constructor also draws ChannelFactory.show. This branch passes wd0.J(49) where the
            // other two pass wd0.J(1).
            default: {
                final int $dirty = wd0.J(49);
                ChannelFactory.show($dirty, this.scope, _composer,
                        this.tag, this.enabled);
                return Unit.INSTANCE;
            }
        }
    }
}
