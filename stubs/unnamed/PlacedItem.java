// Stand-in for PlacedItem (outside code): Compose's Placeable as the UI code calls it; the stand-in has no layout.
package unnamed;

public interface PlacedItem {
}
