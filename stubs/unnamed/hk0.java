// Stand-in for hk0 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class hk0 {
    private hk0() {
    }

    /** Dp.compareTo. */
    public static int a(float p0, float p1) {
        return Float.compare(p0, p1);
    }
}
