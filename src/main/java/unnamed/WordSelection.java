package unnamed;

/** The selection snaps to word boundaries. */
public final class WordSelection extends SelectionMode {
    public static final WordSelection INSTANCE = new WordSelection();

    private WordSelection() {
    }

    @Override
    public String toString() {
        return "WordSelection";
    }
}
