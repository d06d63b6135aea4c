package unnamed;

/**
 * All four fields are final and set once in the constructor.
 */
public final class ScrollCaptureCandidate {
    public final sb3 node;
    public final int depth;
    public final ji1 viewportBoundsInWindow;
    public final fc2 coordinates;

    public ScrollCaptureCandidate(sb3 node, int depth, ji1 viewportBoundsInWindow, fc2 coordinates) {
        this.node = node;
        this.depth = depth;
        this.viewportBoundsInWindow = viewportBoundsInWindow;
        this.coordinates = coordinates;
    }

    @Override
    public final String toString() {
        // String concatenation prints a null field as "null", so toString never throws on null
        // fields.
        return "ScrollCaptureCandidate(node=" + this.node + ", depth=" + this.depth + ", viewportBoundsInWindow=" + this.viewportBoundsInWindow + ", coordinates=" + this.coordinates + ")";
    }
}
