// Stand-in for Api30BoundsCalculator (outside code): androidx.window's bounds helper for SDK 30 and up: the window manager's current metrics.
package unnamed;

import android.app.Activity;
import android.graphics.Rect;

public final class Api30BoundsCalculator implements BoundsCalculator {
    public static final Api30BoundsCalculator INSTANCE = new Api30BoundsCalculator();

    private Api30BoundsCalculator() {
    }

    @Override
    public Rect computeBounds(Activity activity) {
        return activity.getWindowManager().getCurrentWindowMetrics().getBounds();
    }
}
