// Stand-in for ComposeColor (outside code): static helpers of Compose's Color value class (its $stable marker and toString of a packed colour).
package unnamed;

public final class ComposeColor {
    private ComposeColor() {
    }

    /** Compose's stability marker for Color; the value is not used. */
    public static final int stable = 0;

    /** Color.toString: "Color(r, g, b, a, space)". Packed sRGB colours hold ARGB in the top 32 bits (low 6 bits 0);
     *  other colour spaces hold r, g, b as half floats, alpha in 10 bits and the space id in the low 6 bits. */
    public static String format(long value) {
        int space = (int) (value & 0x3fL);
        float r;
        float g;
        float b;
        float a;
        if (space == 0) {
            r = ((value >>> 48) & 0xff) / 255.0f;
            g = ((value >>> 40) & 0xff) / 255.0f;
            b = ((value >>> 32) & 0xff) / 255.0f;
            a = ((value >>> 56) & 0xff) / 255.0f;
        } else {
            r = halfToFloat((short) ((value >>> 48) & 0xffff));
            g = halfToFloat((short) ((value >>> 32) & 0xffff));
            b = halfToFloat((short) ((value >>> 16) & 0xffff));
            a = ((value >>> 6) & 0x3ff) / 1023.0f;
        }
        return "Color(" + r + ", " + g + ", " + b + ", " + a + ", " + (space == 0 ? "sRGB IEC61966-2.1" : "ColorSpace#" + space) + ")";
    }

    private static float halfToFloat(short half) {
        int bits = half & 0xffff;
        int sign = (bits & 0x8000) << 16;
        int exp = (bits >>> 10) & 0x1f;
        int mant = bits & 0x3ff;
        if (exp == 0) {
            float v = mant / 16777216.0f; // subnormal: mant * 2^-24
            return sign != 0 ? -v : v;
        }
        if (exp == 0x1f) {
            return Float.intBitsToFloat(sign | 0x7f800000 | (mant << 13));
        }
        return Float.intBitsToFloat(sign | ((exp + 112) << 23) | (mant << 13));
    }
}
