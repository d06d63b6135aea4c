// Stand-in for the static holder MathUtils2 of Compose's packed-value helpers (outside code).
package unnamed;

public final class MathUtils2 {
    private MathUtils2() {
    }

    /** Whether a packed value (an IntSize or Offset held as a Long) equals the given packed long. */
    public static boolean isEqual(Object packed, long value) {
        return packed instanceof Long && (Long) packed == value;
    }
}
