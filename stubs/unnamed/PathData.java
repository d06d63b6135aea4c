// Stand-in for PathData (outside code): Compose's AndroidPath (graphics Path) over an android.graphics.Path.
package unnamed;

public class PathData implements Holder {
    public final android.graphics.Path internalPath;

    public PathData() {
        this(new android.graphics.Path());
    }

    public PathData(android.graphics.Path internalPath) {
        this.internalPath = internalPath;
    }

    /** Path.fillType: 0 non-zero, 1 even-odd. */
    @Override
    public void setMode(int mode) {
        internalPath.setFillType(mode == 1 ? android.graphics.Path.FillType.EVEN_ODD : android.graphics.Path.FillType.WINDING);
    }

    /** Path.close(). */
    @Override
    public void finishPhase() {
        internalPath.close();
    }

    /** Path.addRoundRect(roundRect), clockwise, with each corner's x and y radius. */
    public void addRoundRect(RawSpec r) {
        float[] radii = {
                RawSpec.radiusX(r.topLeft), RawSpec.radiusY(r.topLeft),
                RawSpec.radiusX(r.topRight), RawSpec.radiusY(r.topRight),
                RawSpec.radiusX(r.bottomRight), RawSpec.radiusY(r.bottomRight),
                RawSpec.radiusX(r.bottomLeft), RawSpec.radiusY(r.bottomLeft)};
        internalPath.addRoundRect(new android.graphics.RectF(r.x1, r.y1, r.x2, r.y2), radii, android.graphics.Path.Direction.CW);
    }
}
