package unnamed;

public abstract class SelectionHandleOffsets {
    public static final PropertyKey SelectionHandleInfo = new PropertyKey("SelectionHandleInfo");

    // Takes a packed (x, y) float pair and moves y up by one.
    public static final long access$offsetBoundsByOne(long j) {
        float x = Float.intBitsToFloat((int) (j >> 32));
        float y = Float.intBitsToFloat((int) (j & 0xffffffffL)) - 1.0f;
        // Masking keeps y's sign extension out of the x half. For example, (3.0, 5.0) becomes
        // (3.0, 4.0).
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }
}
