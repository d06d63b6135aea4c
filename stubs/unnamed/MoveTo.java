// Stand-in for MoveTo (outside code): Compose UI's vector path node PathNode.MoveTo(x, y).
package unnamed;

public final class MoveTo {
    public final float x;
    public final float y;

    public MoveTo(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
