// Stand-in for ShapeSegment (outside code): a Compose animation spline segment as NetworkHelper builds it: mode, the x range and two (x, y) points.
package unnamed;

public class ShapeSegment {
    public final int mode;
    public final float x0;
    public final float x1;
    public final float startX;
    public final float startY;
    public final float endX;
    public final float endY;

    public ShapeSegment(int mode, float x0, float x1, float startX, float startY, float endX, float endY) {
        this.mode = mode;
        this.x0 = x0;
        this.x1 = x1;
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
    }
}
