package unnamed;

/** A keyed entry with a display label (null when it has none). */
public class LabeledEntry {
    public final Object key;
    public final String label;

    public LabeledEntry(Object key, String label) {
        this.key = key;
        this.label = label;
    }
}
