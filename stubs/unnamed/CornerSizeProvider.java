// Stand-in for CornerSize (outside code): Compose's corner size of a shape, resolved to pixels for a shape size.
package unnamed;

public interface CornerSizeProvider {
    /** The corner radius in pixels for a shape of the given packed size. */
    float toPx(long containerSize, DensityInfo density);
}
