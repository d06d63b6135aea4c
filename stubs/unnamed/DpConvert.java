// Stand-in for DpConvert (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class DpConvert {
    private DpConvert() {
    }

    /** The width of a packed IntSize in dp (LocalDensity is not read here: pixels are taken as dp). */
    public static float widthDp(long size) {
        return (float) (int) (size >> 32);
    }
}
