package unnamed;

/**
 * Pairs a string key with a callback, both kept as given.
 */
public final class TitledItem {
    public final String key;
    public final Callback value;
    public TitledItem(String str, Callback callback) {
        this.key = str;
        this.value = callback;
    }
}
