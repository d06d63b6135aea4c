// Stand-in for yt2 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class yt2 {
    public float a;

    public float b;

    public float c;

    public float d;

    public yt2(float p0, float p1, float p2, float p3) {
        this.a = p0;
        this.b = p1;
        this.c = p2;
        this.d = p3;
    }

    public boolean g() {
        return false;
    }

    /** Rect.intersect: the overlap of the two rectangles (edges past each other when they do not meet). */
    public yt2 f(yt2 other) {
        return new yt2(Math.max(a, other.a), Math.max(b, other.b), Math.min(c, other.c), Math.min(d, other.d));
    }

    /** Rect is a data class: equal edges make equal rectangles. */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof yt2)) {
            return false;
        }
        yt2 rect = (yt2) other;
        return Float.compare(a, rect.a) == 0 && Float.compare(b, rect.b) == 0 && Float.compare(c, rect.c) == 0 && Float.compare(d, rect.d) == 0;
    }

    @Override
    public int hashCode() {
        return ((Float.hashCode(a) * 31 + Float.hashCode(b)) * 31 + Float.hashCode(c)) * 31 + Float.hashCode(d);
    }
}
