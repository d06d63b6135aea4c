// Stand-in for WrappedDrawable (outside code): androidx.core's drawable wrapper (what DrawableCompat.wrap returns), a Drawable that draws through the drawable it wraps.
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class WrappedDrawable extends Drawable {
    /** The wrapped drawable; null until one is set. */
    public Drawable delegate;

    /** Given to the wrapped drawable, so its redraw and schedule requests go to this wrapper's callback. */
    public final Drawable.Callback callback = new Drawable.Callback() {
        @Override
        public void invalidateDrawable(Drawable who) {
            invalidateSelf();
        }

        @Override
        public void scheduleDrawable(Drawable who, Runnable what, long when) {
            scheduleSelf(what, when);
        }

        @Override
        public void unscheduleDrawable(Drawable who, Runnable what) {
            unscheduleSelf(what);
        }
    };

    public WrappedDrawable(Drawable drawable) {
        this.delegate = drawable;
        if (drawable != null) {
            drawable.setCallback(callback);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (delegate != null) {
            delegate.draw(canvas);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        if (delegate != null) {
            delegate.setBounds(bounds);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        if (delegate != null) {
            delegate.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (delegate != null) {
            delegate.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        return delegate != null ? delegate.getOpacity() : PixelFormat.TRANSPARENT;
    }
}
