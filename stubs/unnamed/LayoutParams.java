// Stand-in for LayoutParams (outside code): Compose's IntRect under a second renamed name, the same rectangle as IntBounds.
package unnamed;

public class LayoutParams extends IntBounds {
    public LayoutParams(int left, int top, int right, int bottom) {
        super(left, top, right, bottom);
    }
}
