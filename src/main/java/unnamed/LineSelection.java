/*
 * A single shared instance marks whole-line selection; toString gives its fixed name.
 */
package unnamed;

/** The selection covers whole lines. */
public final class LineSelection extends SelectionMode {
    public static final LineSelection INSTANCE = new LineSelection();

    private LineSelection() {
    }

    @Override
    public String toString() {
        return "LineSelection";
    }
}
