// Stand-in for CanvasFactory (outside code): Compose's Canvas.nativeCanvas; the stand-in's draw context already holds the Android canvas.
package unnamed;

import android.graphics.Canvas;

public final class CanvasFactory {
    private CanvasFactory() {
    }

    public static Canvas nativeCanvas(Canvas canvas) {
        return canvas;
    }
}
