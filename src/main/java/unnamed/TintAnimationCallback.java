/*
 * Reapplies tint from target.b.t to an animated drawable. At start it applies the single color for
 * the current state array x; at end it applies the whole ColorStateList.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

public final class TintAnimationCallback extends Animatable2.AnimationCallback {
    public final y22 target;

    public TintAnimationCallback(y22 y22Var) {
        this.target = y22Var;
    }

    @Override // android.graphics.drawable.Animatable2.AnimationCallback
    public final void onAnimationEnd(Drawable drawable) {
        ColorStateList colorStateList = this.target.b.t;
        // A null list leaves the drawable's tint untouched, both at start and at end.
        if (colorStateList != null) {
            drawable.setTintList(colorStateList);
        }
    }

    @Override // android.graphics.drawable.Animatable2.AnimationCallback
    public final void onAnimationStart(Drawable drawable) {
        a32 a32Var = this.target.b;
        ColorStateList colorStateList = a32Var.t;
        if (colorStateList != null) {
            // getColorForState falls back to the default color when no entry matches x.
            drawable.setTint(colorStateList.getColorForState(a32Var.x, colorStateList.getDefaultColor()));
        }
    }
}
