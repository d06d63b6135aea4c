/*
 * Picks a magnifier modifier by platform level. On API 28 or later, create wraps both callbacks
 * and the options in a MagnifierImpl. On earlier levels it returns ThemeTokens.INSTANCE in its
 * place.
 */
package unnamed;

import android.os.Build;
import kotlin.jvm.functions.Function1;

public abstract class MagnifierSupport {
    public static final SemanticsKey MAGNIFIER_POSITION_IN_ROOT = new SemanticsKey("MagnifierPositionInRoot");

    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= 28;
    }

    public static Modifier create(Function1 callback, Function1 secondCallback, MagnifierOptions magnifierOptions) {
        return isSupported() ? new MagnifierImpl(callback, secondCallback, magnifierOptions) : ThemeTokens.INSTANCE;
    }
}
