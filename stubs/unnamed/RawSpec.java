// Stand-in for Compose graphics' RoundRect (outside code): a rectangle by its edges and four corner radii, each radius an x and a y packed as float bits in one long (x high, y low).
package unnamed;

public final class RawSpec {
    public final float x1;
    public final float y1;
    public final float x2;
    public final float y2;
    public final long topLeft;
    public final long topRight;
    public final long bottomRight;
    public final long bottomLeft;

    public RawSpec(float x1, float y1, float x2, float y2, long topLeft, long topRight, long bottomRight, long bottomLeft) {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
    }

    public static float radiusX(long radius) {
        return Float.intBitsToFloat((int) (radius >> 32));
    }

    public static float radiusY(long radius) {
        return Float.intBitsToFloat((int) (radius & 0xffffffffL));
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RawSpec)) {
            return false;
        }
        RawSpec o = (RawSpec) other;
        return Float.compare(x1, o.x1) == 0 && Float.compare(y1, o.y1) == 0 && Float.compare(x2, o.x2) == 0
                && Float.compare(y2, o.y2) == 0 && topLeft == o.topLeft && topRight == o.topRight
                && bottomRight == o.bottomRight && bottomLeft == o.bottomLeft;
    }

    @Override
    public int hashCode() {
        int result = Float.hashCode(x1);
        result = result * 31 + Float.hashCode(y1);
        result = result * 31 + Float.hashCode(x2);
        result = result * 31 + Float.hashCode(y2);
        result = result * 31 + Long.hashCode(topLeft);
        result = result * 31 + Long.hashCode(topRight);
        result = result * 31 + Long.hashCode(bottomRight);
        return result * 31 + Long.hashCode(bottomLeft);
    }
}
