package unnamed;

/**
 * One key with an optional value, as HostEditorKt.findValueByKey looks them up (a null value means
 * the key is listed without a value).
 */
public final class KeyValueEntry {
    public final String key;
    public final String value;

    public KeyValueEntry(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
