/*
 * Wraps a 2D float offset packed into a long, with static helpers that unpack the two halves, do
 * arithmetic on each component and repack the result without allocating. The instance methods
 * delegate to the same static functions, so packed longs and wrapped objects compare and print
 * alike.
 */
package unnamed;

// x and y are stored as raw float bits in the high and low 32 bits of one long
public final class PackedOffset {
    public final long packed;

    public PackedOffset(long j) {
        this.packed = j;
    }

    /** The packed x and y, as Kotlin callers read it (packedValue). */
    public final long getPackedValue() {
        return this.packed;
    }

    public static final boolean equals_impl(long j, long j2) {
        return j == j2;
    }

    public static String toString_impl(long j) {
        // both halves set to the same NaN pattern mark an unspecified offset
        if ((0x7fffffff7fffffffL & j) != 9205357640488583168L) {
            // Other values print as Offset(x, y), with each half formatted by
            // MathUtils.formatFloat.
            return StringConcat.concat("Offset(", MathUtils.formatFloat(Float.intBitsToFloat((int) (j >> 32))), ", ",
                    MathUtils.formatFloat(Float.intBitsToFloat((int) (j & 4294967295L))), ")");
        }
        return "Offset.Unspecified";
    }

    /** Offset equality of two packed offsets, as equals_impl. */
    public static boolean same(long j, long j2) {
        return equals_impl(j, j2);
    }

    /** The offset's text, as toString_impl. */
    public static String describe(long j) {
        return toString_impl(j);
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality compares raw bits, so 0.0 and -0.0 differ while identical NaN bit patterns
        // match.
        if (obj instanceof PackedOffset) {
            long j2 = ((PackedOffset) obj).packed;
            if (this.packed == j2) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packed);
    }

    @Override
    public final String toString() {
        return toString_impl(this.packed);
    }

    public static long copy(long j, float f, int i) {
        // Bit 1 of i keeps the stored x, otherwise x becomes 0; bit 2 keeps the stored y,
        // otherwise y becomes f. For example, i = 1 and f = 5 keeps x and sets y to 5.
        float x = (i & 1) != 0 ? Float.intBitsToFloat((int) (j >> 32)) : 0.0f;
        float y = (i & 2) != 0 ? Float.intBitsToFloat((int) (j & 4294967295L)) : f;
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 4294967295L);
    }

    public static final float getDistance(long j) {
        float x = Float.intBitsToFloat((int) (j >> 32));
        float y = Float.intBitsToFloat((int) (j & 4294967295L));
        // Euclidean length of the offset; x = 3 and y = 4 give 5.
        return (float) Math.sqrt((y * y) + (x * x));
    }

    public static final float getDistanceSquared(long j) {
        float x = Float.intBitsToFloat((int) (j >> 32));
        float y = Float.intBitsToFloat((int) (j & 4294967295L));
        // The same sum without the square root, for comparisons where the root itself is not
        // needed.
        return (y * y) + (x * x);
    }

    public static final long times(float f, long j) {
        // Scales both components by f. The divide below divides each component by f, so f = 0
        // gives infinities or NaN.
        return ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (j >> 32)) * f) << 32) | (4294967295L & Float.floatToRawIntBits(Float.intBitsToFloat((int) (j & 4294967295L)) * f));
    }

    public static final long divide(float f, long j) {
        return ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (j >> 32)) / f) << 32) | (4294967295L & Float.floatToRawIntBits(Float.intBitsToFloat((int) (j & 4294967295L)) / f));
    }

    public static final long plus(long j, long j2) {
        // Adds the two offsets component by component. The minus below subtracts the second offset
        // from the first, so (5, 3) minus (2, 1) is (3, 2).
        return ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (j2 >> 32)) + Float.intBitsToFloat((int) (j >> 32))) << 32) | (4294967295L & Float.floatToRawIntBits(Float.intBitsToFloat((int) (j2 & 4294967295L)) + Float.intBitsToFloat((int) (j & 4294967295L))));
    }

    public static final long minus(long j, long j2) {
        return ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (j >> 32)) - Float.intBitsToFloat((int) (j2 >> 32))) << 32) | (4294967295L & Float.floatToRawIntBits(Float.intBitsToFloat((int) (j & 4294967295L)) - Float.intBitsToFloat((int) (j2 & 4294967295L))));
    }
}
