/*
 * Declares the drawing operations a canvas backend must provide: clipping, shape, path and image
 * drawing, and a save, restore and transform stack. clipToRect is the one helper with a body. It
 * passes a Rect2's four edges to clipRect with clip operation 1.
 */
package unnamed;

public interface DrawCanvas {
    static void clipToRect(DrawCanvas drawCanvas, Rect2 rect) {
        drawCanvas.clipRect(rect.left, rect.top, rect.right, rect.bottom, 1);
    }

    void clipPath(ImageData path);

    void clipRect(float left, float top, float right, float bottom, int clipOp);

    void concatMatrix(float[] matrix);

    void drawArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle, AndroidPaint paint);

    /**
     * The center point is passed as one packed long, not as two floats.
     */
    void drawCircle(float radius, long center, AndroidPaint paint);

    void drawImage(ImageData image, AndroidPaint paint);

    /**
     * Both end points are passed as packed longs, like the center in drawCircle.
     */
    void drawLine(long start, long end, AndroidPaint paint);

    void drawPath(PathData path, AndroidPaint paint);

    /**
     * Unlike drawPath, this draws the path at an offset and takes two extra colours as longs.
     */
    void drawPathWithOffset(PathData path, long offset, long fillArgb, long cutoutArgb, AndroidPaint paint);

    void drawRect(Rect2 rect, AndroidPaint paint);

    void drawRoundRect(float left, float top, float right, float bottom, AndroidPaint paint);

    void drawRoundedArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle, AndroidPaint paint);

    void resetMatrix();

    void restore();

    void rotate(float angleDegrees);

    void save();

    void saveLayer();

    void scale(float scaleX, float scaleY);

    void translate(float dx, float dy);
}
