/*
 * Holds two 32-bit ints in one long, the first in the high half and the second in the low half.
 * Static helpers unpack, add, subtract, compare and format such values without allocating a
 * PackedPoint.
 */
package unnamed;

public final class PackedPoint {
    public final long packed;

    @Override
    public final String toString() {
        String str = formatPacked(this.packed);
        return str;
    }

    public PackedPoint(long packed) {
        this.packed = packed;
    }

    public static final boolean areEqual(long p1, long p2) {
        return p1 == p2;
    }

    public static final long subtractPacked(long cell, long matrix) {
        int f1 = (int)(cell >> 32);
        int f2 = (int)(cell & 4294967295L);
        int s1 = (int)(matrix >> 32);
        int s2 = (int)(matrix & 4294967295L);
        // Each half is subtracted as an int, so overflow wraps within that half. The low result is
        // masked so its sign bits cannot spill into the high half. For example, (1,5) minus (2,3)
        // gives high -1 and low 2.
        return (long)(f1 - s1) << 32 | (long)(f2 - s2) & 4294967295L;
    }

    public static final long addPacked(long leading, long trailing) {
        int l1 = (int)(leading >> 32);
        int l2 = (int)(leading & 4294967295L);
        int t1 = (int)(trailing >> 32);
        int t2 = (int)(trailing & 4294967295L);
        return (long)(l1 + t1) << 32 | (long)(l2 + t2) & 4294967295L;
    }

    public static String formatPacked(long p) {
        int x = (int)(p >> 32);
        int y = (int)(p & 4294967295L);
        return InlineHelpers.wrapInts("(", x, ", ", y, ")");
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        if (other instanceof PackedPoint) {
            result = this.packed == ((PackedPoint)other).packed;
        } else {
            result = false;
        }

        return result;
    }


    @Override
    public final int hashCode() {
        return Long.hashCode(this.packed);
    }
}
