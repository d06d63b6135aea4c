// Stand-in for BoundsCalculator (outside code): androidx.window's per-SDK bounds helper: an activity's current window bounds.
package unnamed;

import android.app.Activity;
import android.graphics.Rect;

public interface BoundsCalculator {
    Rect computeBounds(Activity activity);
}
