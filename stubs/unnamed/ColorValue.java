// Stand-in for ColorValue (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class ColorValue {
    public static Object DEFAULT_BACKGROUND = null;

    public static long DEFAULT_COLOR = (long) 0;

    public static Object DEFAULT_FOREGROUND = null;

    public static int UNSET = (int) 16; // Color.Unspecified, packed

    public static long UNSPECIFIED = (long) 0;

    public static int VARIANT = (int) 0;

    public Object color;

    public long packed;

    public static long unspecified = (long) 0;

    public long value;

    public ColorValue(long p0) {
    }

    public static Object alpha(long p0) {
        return null;
    }

    // Color.blue: the channel (0..1) of a packed sRGB colour, ARGB in the upper 32 bits.
    public static float blue(long p0) {
        return ((int) (p0 >>> 32) & 0xFF) / 255f;
    }

    // Color.green: the channel (0..1) of a packed sRGB colour, ARGB in the upper 32 bits.
    public static float green(long p0) {
        return ((int) (p0 >>> 40) & 0xFF) / 255f;
    }

    public static String h(long p0) {
        return "";
    }

    // Color.red: the channel (0..1) of a packed sRGB colour, ARGB in the upper 32 bits.
    public static float red(long p0) {
        return ((int) (p0 >>> 48) & 0xFF) / 255f;
    }

    public static Object spaceOf(long p0) {
        return null;
    }

    public static Object toHexString(long p0) {
        return null;
    }

    public static long withAlpha(float p0, long p1) {
        return (long) 0;
    }
}
