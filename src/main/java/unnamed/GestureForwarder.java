package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

/** The detector's listener for a TerminalGestureHelper: marks when a drag is scrolling and hands it to the helper's listener. */
public final class GestureForwarder extends GestureDetector.SimpleOnGestureListener {
    public final TerminalGestureHelper helper;

    public GestureForwarder(TerminalGestureHelper helper) {
        this.helper = helper;
    }

    @Override
    public boolean onDown(MotionEvent event) {
        this.helper.scrolling = false;
        this.helper.activePointer = event.getPointerId(0);
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent first, MotionEvent event, float distanceX, float distanceY) {
        // Two fingers are a pinch, not a scroll.
        if (event.getPointerCount() > 1) {
            return false;
        }
        this.helper.scrolling = true;
        this.helper.listener.onScroll(distanceY);
        return true;
    }
}
