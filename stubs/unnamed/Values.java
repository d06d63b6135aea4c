// Stand-in for Values (outside code): a library conversion helper as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class Values {
    private Values() {
    }

    /** The value as given: no conversion is known for it here. */
    public static Object convert(Object value) {
        return value;
    }
}
