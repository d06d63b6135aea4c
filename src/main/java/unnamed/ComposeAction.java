/*
 * Composable text slot whose variant byte picks one of two renderings of the same stored string,
 * with the composer and change flags arriving as the second and third arguments. Variant 0 lays
 * the text out with a TextAlignment built from 3, and every other variant styles it with the
 * theme's bodyStyle. Both renderings skip their body when the flags report no change.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ComposeAction implements Function3 {
    public final byte variant;
    public final String text;

    public ComposeAction(String str, byte b) {
        this.variant = b;
        this.text = str;
    }

    @Override // unnamed.TriFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        ComposeContext composer = (ComposeContext) obj2;
        int changed = (Integer) obj3;
        switch (this.variant) {
            case 0:
                // The first argument, the scope, is never read.
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    TextAlignment alignment = new TextAlignment(3);
                    TextComposables.text(this.text, null, 0L, 0L, null, null, 0L, alignment, 0L, 0, false, 0, 0, null, composer, 0, 0, 261118);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            // Every variant other than 0 ends up here, not just 1.
            default:
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    lk4 style = ((ThemeColors) composer.consume(ThemeLocal.current)).bodyStyle;
                    TextComposables.text(this.text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, style, composer, 0, 24576, 114686);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
        }
    }
}
