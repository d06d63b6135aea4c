// Stand-in for PlacementArea (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface PlacementArea {
    // Placement: the stand-in has no layout, so a placed item stays where the node tree has it.
    default void placeRelative(PlacedItem placeable, int x, int y, float zIndex) {
    }
}
