// Stand-in for DrawableImage (outside code): an Image of an android Drawable (a painter over the Drawable, as accompanist's rememberDrawablePainter with Image); shown as an icon node named by the Drawable's class.
package unnamed;

import android.graphics.drawable.Drawable;

public class DrawableImage {
    /** Draws [drawable] as a 24 by 24 icon. */
    public void drawableIcon(Drawable drawable, Object composer, int changed) {
        TextBlock.Text(new standin.compose.IconRef(drawable.getClass().getSimpleName()), null, null, 0L, (GroupComposer) composer, 0, 12);
    }
}
