package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

/**
 * Runs a long press step for a {@link LongPressDetector}.
 * <p>
 * caseIndex 0 stops the parent from intercepting touch events. Otherwise, when a long press
 * is allowed, the view's current touch handling is cancelled and the press is marked as triggered.
 */
public final class LongPressRunnable implements Runnable {
    public final byte caseIndex;
    public final LongPressDetector detector;

    public LongPressRunnable(LongPressDetector longPressDetector, byte b) {
        this.caseIndex = b;
        this.detector = longPressDetector;
    }

    @Override
    public final void run() {
        byte b = this.caseIndex;
        LongPressDetector longPressDetector = this.detector;
        switch (b) {
            case 0:
                ViewParent parent = longPressDetector.view.getParent();
                // A view that has no parent returns null here, and then nothing is done.
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                // reset runs first, whether or not the long press goes ahead.
                longPressDetector.reset();
                View view = longPressDetector.view;
                // Proceeds only for enabled views that are not long-clickable and when the
                // detector allows a long press.
                if (view.isEnabled() && !view.isLongClickable() && longPressDetector.isLongPressAllowed()) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // action 3 is ACTION_CANCEL
                    MotionEvent motionEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                    // The synthetic event is delivered once and then recycled, since it is used
                    // nowhere else.
                    view.onTouchEvent(motionEvent);
                    motionEvent.recycle();
                    // Set only after the cancel event was sent.
                    longPressDetector.longPressTriggered = true;
                    break;
                }
        }
    }
}
