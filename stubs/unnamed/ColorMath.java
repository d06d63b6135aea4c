// Stand-in for ColorMath (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class ColorMath {
    private ColorMath() {
    }

    public static int xyzToArgb(float p0, float p1, float p2) {
        return (int) 0;
    }
}
