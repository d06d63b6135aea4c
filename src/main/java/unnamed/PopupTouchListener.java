/*
 * Delays or cancels the tooltip's show runnable according to touches on the view: a press inside a
 * showing popup's bounds posts it after 250 ms, and a release or cancel removes it.
 */
package unnamed;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

public final class PopupTouchListener implements View.OnTouchListener {
    public final InfoTooltip0 tooltip;

    public PopupTouchListener(InfoTooltip0 tooltip) {
        super();
        this.tooltip = tooltip;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        final InfoTooltip0 infoTooltip = this.tooltip;
        TooltipShowRunnable showRunnable = infoTooltip.showRunnable;
        Handler handler = infoTooltip.handler;
        PopupWindow popupWindow = infoTooltip.popupWindow;
        final int actionMasked = event.getAction();
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        // Action 0 is ACTION_DOWN and 1 is ACTION_UP; the coordinates are truncated to int and
        // checked against the popup's width and height.
        if (actionMasked == 0 &&
                popupWindow != null &&
                popupWindow.isShowing() &&
                x >= 0 &&
                x < popupWindow.getWidth() &&
                y >= 0 &&
                y < popupWindow.getHeight()) {
            handler.postDelayed(showRunnable, 250L);
        } else if (actionMasked == 1 || actionMasked == MotionEvent.ACTION_CANCEL) {
            handler.removeCallbacks(showRunnable);
        }
        // Returning false leaves the event to the view's own handling.
        return false;
    }
}
