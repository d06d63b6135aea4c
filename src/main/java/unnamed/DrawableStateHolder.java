/*
 * Holds the current bitmap and drawable pair and posts an update to a Handler when the drawable
 * changes. The Handler constructor fills the fields with state holders. The no-argument
 * constructor fills them with a map, a set and a tag key, which setImage cannot cast, so setImage
 * needs the first form.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class DrawableStateHolder {

    public final Object handler;

    public final Object state;

    public final Object listeners;

    /**
     * Volatile, so a release seen on any thread stops later setImage calls.
     */
    public volatile boolean released;

    public DrawableStateHolder(Handler handler) {
        this.handler = handler;
        this.state = MathUtils.createState(new BitmapState(null, null));
        this.listeners = MathUtils.createState(0);
    }

    public DrawableStateHolder() {
        this.handler = new ByteTagKey((byte)28);
        this.state = new LinkedHashMap<>();
        this.listeners = new LinkedHashSet<>();
    }

    public static void closeSafely(AutoCloseable closeable) {
        try {
            // A null argument is ignored; any exception from closing is wrapped in an unchecked
            // RuntimeException.
            if (closeable != null) {
                HashUtils.close(closeable);
            }
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public final void setImage(Bitmap bitmap, Drawable drawable) {
        if (!this.released) {
            BitmapState oldState = (BitmapState)((MutableFlag)this.state).getValue();
            // The check compares by reference, so an equal but distinct bitmap or drawable still
            // counts as a change.
            if (oldState.bitmap != bitmap || oldState.drawable != drawable) {
                BitmapState newState = new BitmapState(bitmap, drawable);
                ((MutableFlag)this.state).setValue(newState);
                // A change to the bitmap alone updates the state without posting; the runnable
                // receives both the old and the new state.
                if (oldState.drawable != drawable) {
                    ((Handler)this.handler).post(new BitmapUpdateRunnable(oldState, this, newState, drawable));
                }
            }
        }
    }

}
