// Stand-in for ScaleAndSkew (outside code): Compose's TextGeometricTransform, horizontal scale and skew.
package unnamed;

public final class ScaleAndSkew {
    public final float scaleX;
    public final float skewX;

    public ScaleAndSkew(float scaleX, float skewX) {
        this.scaleX = scaleX;
        this.skewX = skewX;
    }
}
