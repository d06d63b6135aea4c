/*
 * On every animator update, invalidates the parent of the view held in the owner's state, so that
 * parent is redrawn each frame.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class AnimationRedrawListener implements ValueAnimator.AnimatorUpdateListener {
    public final AnimationOwner owner;

    public AnimationRedrawListener(AnimationOwner owner, View view) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ((View) ((OwnerState) this.owner.state).view.getParent()).invalidate();
    }
}
