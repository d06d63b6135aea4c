package unnamed;

/** The selection runs from cell to cell. */
public final class CharSelection extends SelectionMode {
    public static final CharSelection INSTANCE = new CharSelection();

    private CharSelection() {
    }

    @Override
    public String toString() {
        return "CharSelection";
    }
}
