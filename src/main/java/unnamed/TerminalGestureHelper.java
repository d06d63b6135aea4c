/*
 * Keeps the listener and touch state for terminal gestures; the GestureDetector gets a
 * GestureForwarder built with this helper, so forwarded events can reach these fields.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;

public final class TerminalGestureHelper {

    public final TerminalListener listener;

    public final GestureDetector gestureDetector;

    public boolean scrolling;

    public int activePointer;

    public TerminalGestureHelper(Context context, TerminalListener listener) {
        this.listener = listener;
        this.activePointer = 0;
        this.gestureDetector = new GestureDetector(context, new GestureForwarder(this));
    }
}
