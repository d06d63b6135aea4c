/*
 * Content lambda that shows missingText when entry is null and presentText otherwise, passing the
 * composer to uj4.b. When composer.T, given the changed flags, returns false, it calls composer.W
 * instead of emitting any text.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public final class TextContentLambda implements Function3 {
    public final ConnectionEntry entry;
    public final String missingText;
    public final String presentText;

    public TextContentLambda(final ConnectionEntry entry, final String missingText, final String presentText) {
        this.entry = entry;
        this.missingText = missingText;
        this.presentText = presentText;
    }

    @Override
    public final Object invoke(final Object scope, final Object composerArg, final Object changedArg) {
        final r51 composer = (r51) composerArg;
        final int changed = ((Number) changedArg).intValue();
        if (composer.T(changed & 0x1, (changed & 0x11) != 0x10)) {
            uj4.b((this.entry == null) ? this.missingText : this.presentText, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        }
        else {
            composer.W();
        }
        return Unit.INSTANCE;
    }
}
