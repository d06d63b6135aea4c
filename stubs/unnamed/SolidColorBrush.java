// Stand-in for SolidColorBrush (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class SolidColorBrush extends ProgressCallback {
    /** The packed color it paints with. */
    public final long color;

    public SolidColorBrush(long p0) {
        this.color = p0;
    }

    /** Brush.applyTo(size, paint, alpha): the color, its alpha scaled by alpha. */
    @Override
    public void onProgress(float alpha, long size, AndroidPaint paint) {
        paint.internalPaint.setColor(ColorConversions.toArgb(ColorUtils.applyAlpha(alpha, color)));
    }
}
