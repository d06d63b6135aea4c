// Stand-in for wd0: merged static holder; here its Compose runtime members (outside code).
package unnamed;

public final class wd0 {
    private wd0() {
    }

    /** A horizontal alignment as a bias (-1 start, 0 center, 1 end), as Compose's BiasAlignment.Horizontal. */
    public float bias;

    public wd0(float bias) {
        this.bias = bias;
    }

    /** Alignment.Horizontal.align(size, space, layoutDirection), here (space, size, layoutDirection): the item's offset. */
    public int d(int space, int size, xo1 layoutDirection) {
        float resolved = layoutDirection == xo1.Ltr ? bias : -bias;
        return Math.round((space - size) / 2f * (1 + resolved));
    }

    // compose stand-in: begin
    public static int J(int p0) {
        return standin.compose.Runtime.updateChangedFlags(p0);
    }
    // compose stand-in: end
}
