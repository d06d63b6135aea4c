/*
 * Draws a shadow strip along the segment from (x, y) to start. draw copies the given matrix into
 * this.matrix, moves the origin to (x, y), rotates by computeAngle, then fills a rectangle as long
 * as the segment with a vertical gradient of the ShadowRenderer's three edge colours.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

public final class LinearGradientDrawOp extends MatrixDrawer {
    public final PathPoint start;
    public final float x;
    public final float y;

    public LinearGradientDrawOp(PathPoint start, float x, float y) {
        this.start = start;
        this.x = x;
        this.y = y;
    }

    @Override
    public final void draw(Matrix matrix, ShadowRenderer state, int i, Canvas canvas) {
        PathPoint point = this.start;
        // The segment length, for example 5 for a segment from (0, 0) to (3, 4).
        float length = (float) Math.hypot(point.y - this.y, point.x - this.x);
        RectF rect = new RectF(0.0f, 0.0f, length, 0.0f);
        Matrix transform = this.matrix;
        transform.set(matrix);
        transform.preTranslate(this.x, this.y);
        transform.preRotate(computeAngle());
        state.getClass();
        // Growing the bottom by i and then shifting up by i makes the rectangle span y from -i to
        // 0, on the negative-y side of the line.
        rect.bottom += i;
        rect.offset(0.0f, -i);
        // The shared static colour array is overwritten on every call before the shader is built.
        int[] colors = ShadowRenderer.edgeColors;
        colors[0] = state.shadowStartColor;
        colors[1] = state.shadowMiddleColor;
        colors[2] = state.shadowEndColor;
        Paint paint = state.edgeShadowPaint;
        float[] positions = ShadowRenderer.edgePositions;
        float left = rect.left;
        float top = rect.top;
        paint.setShader(new LinearGradient(left, top, left, rect.bottom, colors, positions, Shader.TileMode.CLAMP));
        canvas.save();
        canvas.concat(transform);
        canvas.drawRect(rect, paint);
        canvas.restore();
    }

    public final float computeAngle() {
        PathPoint point = this.start;
        // atan returns -90 to 90 degrees, so dy 1 and dx 1 give 45. A dx of 0 divides to infinity
        // and gives ±90.
        return (float) Math.toDegrees(Math.atan((point.y - this.y) / (point.x - this.x)));
    }
}
