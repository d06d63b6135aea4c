// Stand-in for ShadowRenderer (outside code): Material's ShadowRenderer, the colors and paint a shape path's edge
// shadows are drawn with; the library keeps these members private, so the code's drawers read them here.
package unnamed;

import android.graphics.Color;
import android.graphics.Paint;

public class ShadowRenderer {
    // The alphas of the shadow color at the edge, halfway out and at the far end of the shadow.
    private static final int ALPHA_START = 0x44;
    private static final int ALPHA_MIDDLE = 0x14;
    private static final int ALPHA_END = 0;

    // Shared by every edge drawer; each draw fills in the current colors.
    public static final int[] edgeColors = new int[3];
    public static final float[] edgePositions = {0.0f, 0.5f, 1.0f};

    public final Paint edgeShadowPaint;
    public int shadowStartColor;
    public int shadowMiddleColor;
    public int shadowEndColor;

    public ShadowRenderer() {
        this(Color.BLACK);
    }

    public ShadowRenderer(int color) {
        Paint paint = new Paint(Paint.DITHER_FLAG);
        paint.setStyle(Paint.Style.FILL);
        this.edgeShadowPaint = paint;
        setShadowColor(color);
    }

    public void setShadowColor(int color) {
        this.shadowStartColor = withAlpha(color, ALPHA_START);
        this.shadowMiddleColor = withAlpha(color, ALPHA_MIDDLE);
        this.shadowEndColor = withAlpha(color, ALPHA_END);
    }

    private static int withAlpha(int color, int alpha) {
        return (color & 0x00FFFFFF) | (alpha << 24);
    }
}
