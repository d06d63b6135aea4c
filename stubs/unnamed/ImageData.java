// Stand-in for ImageData (outside code): Compose's ImageBitmap as the drawing canvas takes it (also the clip shape argument of clipPath), over an android.graphics.Bitmap.
package unnamed;

public class ImageData {
    public final android.graphics.Bitmap bitmap;

    public ImageData(android.graphics.Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
