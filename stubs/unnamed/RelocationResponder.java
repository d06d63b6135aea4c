// Stand-in for RelocationResponder (outside code): Compose's bring-into-view responder node and the scroll node it delegates to.
package unnamed;

public class RelocationResponder {
    public ScrollNode scrollNode;

    /** The child's rectangle from the provider moved into the responder's coordinates; null when the provider gives none. */
    public static Rect2 boundsOf(RelocationResponder responder, LayoutCoords child, Coordinates provider) {
        Rect2 rect = (Rect2) provider.invoke();
        return rect == null ? null : rect.translateByOffset(child.positionInResponder());
    }
}
