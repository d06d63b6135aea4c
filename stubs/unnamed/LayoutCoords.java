// Stand-in for LayoutCoords (outside code): Compose's LayoutCoordinates of a child, as far as the bring-into-view code needs them.
package unnamed;

public interface LayoutCoords {
    /** The child's top-left within the responder, a packed Offset. */
    long positionInResponder();
}
