// Stand-in for xy4 (outside code): androidx.window's WindowMetrics under its minified name: window bounds and density.
package unnamed;

import android.graphics.Rect;

public final class xy4 {
    public final WindowBounds bounds;
    public final float density;

    public xy4(WindowBounds bounds, float density) {
        this.bounds = bounds;
        this.density = density;
    }

    public xy4(Rect bounds, float density) {
        this(new WindowBounds(bounds), density);
    }
}
