// Stand-in for ClickHandler (outside code): Compose's popup position provider as NetworkHelper's merged roles implement it.
package unnamed;

public interface ClickHandler {
    long measure(AnchorBounds anchor, long windowSize, LayoutDir direction, long popupSize);
}
