/*
 * Animation callbacks tied to an ActionBarContextView. Between onAnimationStart and
 * onAnimationEnd, hidden is true and onFinish returns early; otherwise onFinish clears the view's
 * k field and passes pendingTarget to ActionBarContextView.b.
 */
package unnamed;

import androidx.appcompat.widget.ActionBarContextView;

public final class ActionModeFinisher implements AnimationCallbacks {
    public boolean hidden;

    public final ActionBarContextView view;

    /**
     * Passed to ActionBarContextView.b when onFinish runs.
     */
    public byte pendingTarget;

    public ActionModeFinisher(ActionBarContextView view) {
        this.view = view;
        this.hidden = false;
    }

    @Override
    public final void onFinish() {
        if (this.hidden) {
            return;
        }

        ActionBarContextView ctxview = view;
        ctxview.k = null;
        ActionBarContextView.b(ctxview, pendingTarget);
    }

    @Override
    public final void onAnimationStart() {
        this.hidden = true;
    }

    @Override
    public final void onAnimationEnd() {
        ActionBarContextView.a(view);
        this.hidden = false;
    }
}
