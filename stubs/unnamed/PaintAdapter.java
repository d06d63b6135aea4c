// Stand-in for Compose graphics' AndroidPaint over an existing android.graphics.Paint (outside code): the Paint calls ThemedTextPaint makes through it.
package unnamed;

import android.graphics.Paint;
import android.graphics.Shader;

public class PaintAdapter {
    public final Object paint;

    public PaintAdapter(Paint paint) {
        this.paint = paint;
    }

    private Paint p() {
        return (Paint) paint;
    }

    public void setAlpha(int alpha) {
        p().setAlpha(alpha);
    }

    public void setShader(Shader shader) {
        p().setShader(shader);
    }

    /** PaintingStyle: 0 fill, 1 stroke. */
    public void setPaintStyle(int style) {
        p().setStyle(style == 1 ? Paint.Style.STROKE : Paint.Style.FILL);
    }

    public void setStrokeWidth(float width) {
        p().setStrokeWidth(width);
    }

    /** StrokeJoin: 0 miter, 1 round, 2 bevel. */
    public void setStrokeJoin(int join) {
        p().setStrokeJoin(join == 1 ? Paint.Join.ROUND : join == 2 ? Paint.Join.BEVEL : Paint.Join.MITER);
    }

    /** StrokeCap: 0 butt, 1 round, 2 square. */
    public void setStrokeCap(int cap) {
        p().setStrokeCap(cap == 1 ? Paint.Cap.ROUND : cap == 2 ? Paint.Cap.SQUARE : Paint.Cap.BUTT);
    }
}
