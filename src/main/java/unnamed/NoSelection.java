/*
 * The one shared nothing-selected state; the private constructor leaves INSTANCE the only
 * instance.
 */
package unnamed;

/** Nothing is selected. */
public final class NoSelection extends SelectionMode {
    public static final NoSelection INSTANCE = new NoSelection();

    private NoSelection() {
    }

    @Override
    public String toString() {
        return "NoSelection";
    }
}
