// Stand-in for PaintHolder (outside code): Compose's per-thread Paint used to apply font variation settings to a typeface.
package unnamed;

import android.graphics.Paint;

public final class PaintHolder {
    private PaintHolder() {
    }

    public static final ThreadLocal<Paint> paint = new ThreadLocal<>();
}
