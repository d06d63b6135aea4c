/*
 * Holds a drawable and its tint for a TintableSeekBar, and drawTicks stamps that drawable at each
 * of the bar's max + 1 positions. loadFromAttributes reads styled attributes after the parent
 * class: index 0 goes to the view's own thumb, index 1 replaces the drawable kept here, and
 * indices 2 and 3 supply the tint list and mode that applyThumbTint puts on it.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import website.sung.mangossh.R;

public final class SeekBarThumbHelper extends ContentCaptureWrapper {
    public Drawable thumb;
    public ColorStateList tintList = null;
    public PorterDuff.Mode tintMode = null;
    public boolean hasThumbTint = false;
    public boolean hasThumbTintMode = false;
    public final TintableSeekBar seekBar;

    public SeekBarThumbHelper(TintableSeekBar seekBar) {
        super(seekBar, (byte) 1);
        this.seekBar = seekBar;
    }

    public final void applyThumbTint() {
        Drawable drawable = this.thumb;
        if (drawable != null && (this.hasThumbTint || this.hasThumbTintMode)) {
            drawable = drawable.mutate();
            // The mutated copy replaces the field so later tint calls and drawTicks use it.
            this.thumb = drawable;
            if (this.hasThumbTint) {
                drawable.setTintList(this.tintList);
            }
            if (this.hasThumbTintMode) {
                this.thumb.setTintMode(this.tintMode);
            }
            if (this.thumb.isStateful()) {
                this.thumb.setState(this.seekBar.getDrawableState());
            }
        }
    }

    public final void drawTicks(Canvas canvas) {
        Drawable drawable = this.thumb;
        if (drawable != null) {
            TintableSeekBar view = this.seekBar;
            int max = view.getMax();
            // A max of 0 or 1 draws nothing.
            if (max > 1) {
                int intrinsicWidth = drawable.getIntrinsicWidth();
                int intrinsicHeight = drawable.getIntrinsicHeight();
                // getIntrinsicWidth and getIntrinsicHeight return -1 when the drawable has no
                // size, which gives a half-extent of 1; a 10 by 8 drawable gets bounds (-5, -4, 5,
                // 4), centred on the canvas origin.
                if (intrinsicWidth >= 0) {
                    intrinsicWidth /= 2;
                } else {
                    intrinsicWidth = 1;
                }
                if (intrinsicHeight >= 0) {
                    intrinsicHeight /= 2;
                } else {
                    intrinsicHeight = 1;
                }
                drawable.setBounds(-intrinsicWidth, -intrinsicHeight, intrinsicWidth, intrinsicHeight);
                // Tick spacing is the padded width over max: a 210-pixel view with 5 pixels of
                // padding on each side and max 4 puts ticks 50 pixels apart.
                float width = ((float) ((view.getWidth() - view.getPaddingLeft()) - view.getPaddingRight())) / ((float) max);
                int save = canvas.save();
                canvas.translate((float) view.getPaddingLeft(), (float) (view.getHeight() / 2));
                for (int i = 0; i <= max; i++) {
                    drawable.draw(canvas);
                    canvas.translate(width, 0.0f);
                }
                // Restoring to the saved count undoes the padding shift and all max + 1
                // translations.
                canvas.restoreToCount(save);
            }
        }
    }

    @Override
    public final void loadFromAttributes(AttributeSet attributeSet, int i) {
        // The parent and the rest of this method use R.attr.seekBarStyle as the default style
        // attribute, whatever i holds.
        super.loadFromAttributes(attributeSet, R.attr.seekBarStyle);
        TintableSeekBar view = this.seekBar;
        StyledAttributes attributes = StyledAttributes.obtain(view.getContext(), attributeSet, StyleableIds2.toolbarAttrs, R.attr.seekBarStyle);
        TypedArray typedArray = (TypedArray) attributes.array;
        ViewAttributes.save(view, view.getContext(), StyleableIds2.toolbarAttrs, attributeSet, (TypedArray) attributes.array, R.attr.seekBarStyle);
        Drawable thumbDrawable = attributes.drawableIfKnown(0);
        if (thumbDrawable != null) {
            view.setThumb(thumbDrawable);
        }
        Drawable loaded = attributes.drawable(1);
        Drawable drawable = this.thumb;
        if (drawable != null) {
            // The outgoing drawable loses its callback before it is replaced, so it no longer
            // invalidates the view.
            drawable.setCallback((Drawable.Callback) null);
        }
        this.thumb = loaded;
        if (loaded != null) {
            // The incoming drawable gets the view as callback, its layout direction and its
            // drawable state before tinting.
            loaded.setCallback(view);
            loaded.setLayoutDirection(view.getLayoutDirection());
            if (loaded.isStateful()) {
                loaded.setState(view.getDrawableState());
            }
            applyThumbTint();
        }
        view.invalidate();
        if (typedArray.hasValue(3)) {
            this.tintMode = TintModes.parse(typedArray.getInt(3, -1), this.tintMode);
            this.hasThumbTintMode = true;
        }
        if (typedArray.hasValue(2)) {
            this.tintList = attributes.colorStateList(2);
            this.hasThumbTint = true;
        }
        attributes.recycle();
        // This second pass applies the list and mode just read from the attributes; the earlier
        // call only applied what was set before.
        applyThumbTint();
    }
}
