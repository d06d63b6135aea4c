// Stand-in for LayoutCoordinates (outside code): Compose's placed-layout coordinates as the UI code calls them; the size packs width in the upper and height in the lower 32 bits.
package unnamed;

public interface LayoutCoordinates {
    default long getSize() {
        return 0L;
    }
}
