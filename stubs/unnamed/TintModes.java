// Stand-in for TintModes (outside code): appcompat's DrawableUtils.parseTintMode, the PorterDuff mode of a tintMode attribute value.
package unnamed;

import android.graphics.PorterDuff;
import androidx.appcompat.widget.DrawableUtils;

public final class TintModes {
    private TintModes() {
    }

    public static PorterDuff.Mode parse(int value, PorterDuff.Mode defaultMode) {
        return DrawableUtils.parseTintMode(value, defaultMode);
    }
}
