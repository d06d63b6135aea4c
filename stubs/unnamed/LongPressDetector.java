// Stand-in for LongPressDetector (outside code): appcompat's ForwardingListener, which on a long press over a view stops the parent intercepting and cancels the view's own touch handling so the touches can go on to a popup; LongPressRunnable is its two posted steps.
package unnamed;

import android.view.View;

public abstract class LongPressDetector {
    public final View view;
    /** Set once a long press has started forwarding. */
    public boolean longPressTriggered;
    /** Posted steps, kept so reset can take them back. */
    public Runnable disallowIntercept;
    public Runnable triggerLongPress;

    public LongPressDetector(View view) {
        this.view = view;
    }

    /** Removes the posted steps that have not run yet. */
    public void reset() {
        if (triggerLongPress != null) {
            view.removeCallbacks(triggerLongPress);
        }
        if (disallowIntercept != null) {
            view.removeCallbacks(disallowIntercept);
        }
    }

    /** Whether a long press may start forwarding now (typically: the popup could be shown). */
    public abstract boolean isLongPressAllowed();
}
