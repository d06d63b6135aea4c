// Stand-in for ColorSpaceHelper (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class ColorSpaceHelper {
    private ColorSpaceHelper() {
    }

    public static long toSrgb(long p0) {
        return (long) 0;
    }
}
