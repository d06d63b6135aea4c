/*
 * Abstract hook that takes a progress fraction, a byte count and a paint.
 */
package unnamed;

public abstract class ProgressCallback {
    public abstract void onProgress(float fraction, long bytesProcessed, AndroidPaint paint);
}
