// Stand-in for AndroidPaint (outside code): Compose's AndroidPaint (graphics Paint) over an android.graphics.Paint.
package unnamed;

public class AndroidPaint {
    public final android.graphics.Paint internalPaint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
}
