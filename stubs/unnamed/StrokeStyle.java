// Stand-in for Compose graphics' Stroke (outside code): the draw style that strokes, with its width, miter limit, join and cap codes.
package unnamed;

public class StrokeStyle extends DrawStyleSpec {
    public final float width;
    public final float miter;
    public final int cap;
    public final int join;

    public StrokeStyle(float width, float miter, int cap, int join) {
        this.width = width;
        this.miter = miter;
        this.cap = cap;
        this.join = join;
    }
}
