// Stand-in for SheetController (outside code): Material3's SheetState, which moves a bottom sheet between its anchors.
package unnamed;

public class SheetController {
    public final SheetDragState dragState = new SheetDragState();

    /** Moves the sheet to its expanded anchor, when it has one. */
    public void expand() {
        if (dragState.anchors.contains(SheetPosition.Expanded)) {
            dragState.current = SheetPosition.Expanded;
        }
    }
}
