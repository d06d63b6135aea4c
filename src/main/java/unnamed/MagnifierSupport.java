package unnamed;

import android.os.Build;

public abstract class MagnifierSupport {
    public static final ConfigKey MAGNIFIER_POSITION_IN_ROOT = new ConfigKey("MagnifierPositionInRoot");

    public static boolean isSupported() {
        // android.widget.Magnifier exists from API 28. Below that, create returns
        // ThemeTokens.INSTANCE instead of a magnifier.
        return Build.VERSION.SDK_INT >= 28;
    }

    public static Modifier create(ActionCallback2 callback, ActionCallback2 secondCallback, MagnifierOptions magnifierOptions) {
        return isSupported() ? new MagnifierImpl(callback, secondCallback, magnifierOptions) : ThemeTokens.INSTANCE;
    }
}
