// Stand-in for DpCompare (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class DpCompare {
    private DpCompare() {
    }

    /** Dp.compareTo. */
    public static int compare(float a, float b) {
        return Float.compare(a, b);
    }
}
