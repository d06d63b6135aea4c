// Stand-in for SizeValues (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class SizeValues {
    private SizeValues() {
    }

    /** Size equality of two packed sizes. */
    public static boolean isSame(long p0, long p1) {
        return p0 == p1;
    }
}
