package unnamed;

/** One choice of a picker: the stored key and the label shown for it. */
public final class LabeledOption {
    public final String key;
    public final String label;

    public LabeledOption(String key, String label) {
        this.key = key;
        this.label = label;
    }
}
