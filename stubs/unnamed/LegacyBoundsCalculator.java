// Stand-in for LegacyBoundsCalculator (outside code): androidx.window's bounds helpers below SDK 30; the stand-in gives all three the display's app area.
package unnamed;

import android.app.Activity;
import android.graphics.Rect;

public enum LegacyBoundsCalculator implements BoundsCalculator {
    API_29,
    API_28,
    BASE;

    @Override
    @SuppressWarnings("deprecation")
    public Rect computeBounds(Activity activity) {
        Rect rect = new Rect();
        activity.getWindowManager().getDefaultDisplay().getRectSize(rect);
        return rect;
    }
}
