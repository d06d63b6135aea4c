/*
 * Packs a display density and a font scale into one long as two raw float bit patterns, and
 * renders a packed value back as text.
 */
package unnamed;

public  abstract class InlineDensity {
    public static final int UNSET = 0;
    public static final long PACKED_NAN = packDensity(Float.NaN, Float.NaN);

    // Density bits go in the high word, font scale bits in the low word.
    public static final long packDensity(float density, float fontScale) {
        int densityBits = Float.floatToRawIntBits(density);
        long high = ((long) (((long) densityBits) << 32));
        int fontScaleBits = Float.floatToRawIntBits(fontScale);
        long lowMask = 0xffffffffL;
        // The mask stops sign extension: a negative fontScale has its top bit set, and without the
        // mask the widened int would fill the high word with ones and overwrite the density.
        long low = ((long) (((long) fontScaleBits) & lowMask));
        return (high | low);
    }

    public static final String describe(long packed) {
        int densityBits = ((int) (((long) packed) >> 32));
        float density = Float.intBitsToFloat(densityBits);
        // 0xffffffff is an int literal equal to -1 and widens to all 64 bits set, so only the int
        // cast takes the low word here.
        int fontScaleBits = ((int) (((long) packed) & (0xffffffff)));
        float fontScale = Float.intBitsToFloat(fontScaleBits);
        return "InlineDensity(density=" + density + ", fontScale=" + fontScale + ")";
    }
}
