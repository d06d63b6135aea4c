/*
 * Static helpers that set a StaticLayout builder's fallback line spacing and a window's display
 * cutout mode, each with a single platform call.
 */
package unnamed;

import android.text.StaticLayout;
import android.view.WindowManager;

public abstract class LayoutCompat {
    public static void setLineSpacingFallback(StaticLayout.Builder builder) {
        builder.setUseLineSpacingFromFallbacks(true);
    }

    public static void setCutoutMode(WindowManager.LayoutParams attriblayoutParams, int mode) {
        attriblayoutParams.layoutInDisplayCutoutMode = mode;
    }
}
