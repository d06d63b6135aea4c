// Stand-in for fi1 (outside code): Compose's IntOffset value class, x in the high 32 bits of the packed long and y in the low 32.
package unnamed;

public final class fi1 {
    public final long a;

    public fi1(long packedValue) {
        this.a = packedValue;
    }

    /** equals-impl: two packed offsets are equal when their longs are. */
    public static boolean a(long p0, long p1) {
        return p0 == p1;
    }

    /** plus-impl: x and y are added separately, so neither carries into the other. */
    public static long c(long p0, long p1) {
        return ((long) ((int) (p0 >> 32) + (int) (p1 >> 32)) << 32) | (((int) p0 + (int) p1) & 0xffffffffL);
    }
}
