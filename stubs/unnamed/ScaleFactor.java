// Stand-in for ScaleFactor (outside code): Compose ui's horizontal and vertical scale pair.
package unnamed;

public final class ScaleFactor {
    public final float scaleX;
    public final float scaleY;

    public ScaleFactor(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }
}
