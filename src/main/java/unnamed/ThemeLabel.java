/*
 * Composable slot that draws the localized name of one theme as text, or skips its group
 * otherwise.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Text of a theme menu entry (kind 0): the theme's name. */
public final class ThemeLabel implements Function2 {
    public final TerminalTheme theme;
    public final byte kind;

    public ThemeLabel(TerminalTheme theme, byte kind) {
        this.theme = theme;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // The second argument is false only when the low two bits of changed equal 2, e.g. changed
        // 6 gives false and changed 3 gives true.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            String label = StringResources.stringResource(TerminalThemes.labelRes(this.theme), composer);
            TextField.text(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 0, 0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
