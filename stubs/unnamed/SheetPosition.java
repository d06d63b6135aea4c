// Stand-in for SheetPosition (outside code): Material3's SheetValue, the anchors a bottom sheet can rest at.
package unnamed;

public enum SheetPosition {
    Hidden,
    Expanded,
    PartiallyExpanded
}
