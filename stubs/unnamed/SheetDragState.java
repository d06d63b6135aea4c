// Stand-in for SheetDragState (outside code): Material3's AnchoredDraggableState of a bottom sheet.
package unnamed;

public class SheetDragState {
    public final SheetAnchors anchors = new SheetAnchors();
    public SheetPosition current = SheetPosition.Hidden;
}
