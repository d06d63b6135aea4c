// Stand-in for Compose graphics' ShaderBrush (outside code): a brush that paints with a shader made for the size it fills.
package unnamed;

import android.graphics.Shader;

public abstract class ShaderBackedBrush extends ProgressCallback {
    public abstract Shader createShader(long size);

    /** Brush.applyTo(size, paint, alpha): the shader for size, at the given alpha. */
    @Override
    public void onProgress(float alpha, long size, AndroidPaint paint) {
        paint.internalPaint.setShader(createShader(size));
        paint.internalPaint.setAlpha(Math.round(alpha * 255.0f));
    }
}
