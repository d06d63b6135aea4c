/*
 * Three sheet states, with ordinals in the order Hidden, Expanded, PartiallyExpanded.
 */
package unnamed;

public enum SheetState {
    Hidden,
    Expanded,
    PartiallyExpanded;

    SheetState() {
    }
}
