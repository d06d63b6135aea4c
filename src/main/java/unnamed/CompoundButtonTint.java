/*
 * Tints the button drawable of a CompoundButton or the check mark of a CheckableTextView, and sets
 * up a CompoundButton's button drawable and tint from styled attributes. The tint list and mode
 * sit in fields, each with a flag telling whether it was given; both apply methods tint a mutated
 * copy of the current drawable with only the flagged values and set it back on the view.
 * loadFromAttributes does not use these fields and hands the tint straight to the view's setters.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.TextView;

public final class CompoundButtonTint {
    public boolean applyPending;
    public ColorStateList buttonTintList = null;
    public PorterDuff.Mode buttonTintMode = null;
    public boolean hasButtonTint = false;
    public boolean hasButtonTintMode = false;
    /**
     * Stored as a TextView but cast to CompoundButton or CheckableTextView by each method, so it
     * must be the type the called method expects or the cast throws ClassCastException.
     */
    public final TextView tinted;

    public CompoundButtonTint(TextView textView) {
        this.tinted = textView;
    }

    public final void applyButtonTint() {
        Drawable buttonDrawable = ((CompoundButton) this.tinted).getButtonDrawable();
        if (buttonDrawable != null && (this.hasButtonTint || this.hasButtonTintMode)) {
            // mutate gives the drawable its own state, so the tint does not leak to other
            // drawables loaded from the same resource.
            Drawable mutate = buttonDrawable.mutate();
            if (this.hasButtonTint) {
                mutate.setTintList(this.buttonTintList);
            }
            if (this.hasButtonTintMode) {
                mutate.setTintMode(this.buttonTintMode);
            }
            // A stateful drawable is brought to the view's current state at once so it shows the
            // tint color for that state.
            if (mutate.isStateful()) {
                mutate.setState(((CompoundButton) this.tinted).getDrawableState());
            }
            ((CompoundButton) this.tinted).setButtonDrawable(mutate);
        }
    }

    public final void applyCheckMarkTint() {
        Drawable checkMarkDrawable = ((CheckableTextView) this.tinted).getCheckMarkDrawable();
        // Same steps as applyButtonTint, but for the check mark drawable.
        if (checkMarkDrawable != null && (this.hasButtonTint || this.hasButtonTintMode)) {
            Drawable mutate = checkMarkDrawable.mutate();
            if (this.hasButtonTint) {
                mutate.setTintList(this.buttonTintList);
            }
            if (this.hasButtonTintMode) {
                mutate.setTintMode(this.buttonTintMode);
            }
            if (mutate.isStateful()) {
                mutate.setState(((CheckableTextView) this.tinted).getDrawableState());
            }
            ((CheckableTextView) this.tinted).setCheckMarkDrawable(mutate);
        }
    }

    public final void loadFromAttributes(AttributeSet attributeSet, int i) {
        StyledAttributes attributes = StyledAttributes.obtain(((CompoundButton) this.tinted).getContext(), attributeSet, StyleableIds2.compoundButtonAttrs, i);
        TypedArray typedArray = (TypedArray) attributes.array;
        ViewAttributes.save((CompoundButton) this.tinted, ((CompoundButton) this.tinted).getContext(), StyleableIds2.compoundButtonAttrs, attributeSet, (TypedArray) attributes.array, i);
        try {
            boolean buttonDrawableSet = false;
            if (typedArray.hasValue(1)) {
                int resourceId = typedArray.getResourceId(1, 0);
                if (resourceId != 0) {
                    // A NotFoundException here is swallowed and leaves buttonDrawableSet false.
                    try {
                        ((CompoundButton) this.tinted).setButtonDrawable(ChannelFactory.loadDrawable(((CompoundButton) this.tinted).getContext(), resourceId));
                        buttonDrawableSet = true;
                    } catch (Resources.NotFoundException unused) {
                    }
                }
            }
            // fall back to the second drawable attribute when the first one could not be used
            if (!buttonDrawableSet && typedArray.hasValue(0)) {
                int resourceId = typedArray.getResourceId(0, 0);
                // A resource id of 0 means the attribute names no drawable, so the existing one is
                // left alone.
                if (resourceId != 0) {
                    ((CompoundButton) this.tinted).setButtonDrawable(ChannelFactory.loadDrawable(((CompoundButton) this.tinted).getContext(), resourceId));
                }
            }
            if (typedArray.hasValue(2)) {
                ((CompoundButton) this.tinted).setButtonTintList(attributes.colorStateList(2));
            }
            if (typedArray.hasValue(3)) {
                ((CompoundButton) this.tinted).setButtonTintMode(TintModes.parse(typedArray.getInt(3, -1), (PorterDuff.Mode) null));
            }
        } finally {
            // Runs on every exit from the try block, including exceptions thrown by the setters,
            // so the array is released.
            attributes.recycle();
        }
    }
}
