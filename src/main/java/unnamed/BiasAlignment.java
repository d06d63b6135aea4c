/*
 * Places content inside a larger area using a horizontal bias, with the vertical bias fixed at -1.
 * Sizes and offsets are packed longs: x in the high 32 bits, y in the low 32 bits. The offset does
 * not depend on layoutDirection.
 */
package unnamed;

public final class BiasAlignment implements d7 {
    public final float horizontalBias;

    public BiasAlignment(float f) {
        this.horizontalBias = f;
    }

    @Override
    public final long a(long j, long j2, xo1 layoutDirection) {
        // Free space per axis is the outer size minus the inner size. For example, inner (100,40)
        // in outer (300,80) gives (200,40), so bias 0.5 yields x = round(1.5 * 100) = 150; bias -1
        // yields 0 and bias 1 yields 200.
        long space = (long) ((int) (j2 >> 32) - (int) (j >> 32)) << 32
                | (int) (j2 & 0xffffffffL) - (int) (j & 0xffffffffL) & 0xffffffffL;
        // The vertical bias is fixed at -1, so the y offset is always zero.
        return (long) Math.round((1.0F + this.horizontalBias) * ((int) (space >> 32) / 2.0F)) << 32
                | Math.round(0.0F * ((int) (space & 0xffffffffL) / 2.0F)) & 0xffffffffL;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BiasAlignment)) {
            return false;
        }
        if (Float.compare(this.horizontalBias, ((BiasAlignment) obj).horizontalBias) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = Float.hashCode(this.horizontalBias);
        // The bits of -1.0f stand in for the fixed vertical bias, so the hash stays consistent
        // with equals, which compares only horizontalBias.
        return Float.floatToIntBits(-1.0f) + (hashCode * 31);
    }

    @Override
    public final String toString() {
        return "BiasAbsoluteAlignment(horizontalBias=" + this.horizontalBias + ", verticalBias=-1.0)";
    }
}
