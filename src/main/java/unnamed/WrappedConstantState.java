/*
 * A Drawable.ConstantState that forwards theme and configuration queries to a base state. Each
 * newDrawable overload returns a new WrappedDrawable whose delegate is a drawable the base created
 * with the same arguments.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class WrappedConstantState extends Drawable.ConstantState {
    public final Drawable.ConstantState base;

    public WrappedConstantState(Drawable.ConstantState constantState) {
        this.base = constantState;
    }

    @Override
    public final boolean canApplyTheme() {
        return this.base.canApplyTheme();
    }

    @Override
    public final int getChangingConfigurations() {
        return this.base.getChangingConfigurations();
    }

    @Override
    public final Drawable newDrawable() {
        // The delegate's callback is set to the wrapper's callback field, so the inner drawable's
        // invalidate and schedule requests reach whatever that field holds.
        WrappedDrawable wrappedDrawable = new WrappedDrawable(null);
        Drawable newDrawable = this.base.newDrawable();
        wrappedDrawable.delegate = newDrawable;
        newDrawable.setCallback(wrappedDrawable.callback);
        return wrappedDrawable;
    }

    @Override
    public final Drawable newDrawable(Resources resources) {
        // Same wiring as the no-argument overload, with the resources passed through to the base.
        WrappedDrawable wrappedDrawable = new WrappedDrawable(null);
        Drawable newDrawable = this.base.newDrawable(resources);
        wrappedDrawable.delegate = newDrawable;
        newDrawable.setCallback(wrappedDrawable.callback);
        return wrappedDrawable;
    }

    @Override
    public final Drawable newDrawable(Resources resources, Resources.Theme theme) {
        WrappedDrawable wrappedDrawable = new WrappedDrawable(null);
        Drawable newDrawable = this.base.newDrawable(resources, theme);
        wrappedDrawable.delegate = newDrawable;
        newDrawable.setCallback(wrappedDrawable.callback);
        return wrappedDrawable;
    }
}
