package unnamed;

/**
 * An entry holding one data value, which a mapping function reads out.
 */
public final class DataEntry {
    public final Object data;

    public DataEntry(Object data) {
        this.data = data;
    }
}
