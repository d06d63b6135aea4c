/*
 * Gives a corner a fixed size in dp and converts it to pixels through the supplied density. The
 * container size plays no part in the result, and equality and hashing follow the stored dp value.
 */
package unnamed;

public final class AbsoluteCornerSize implements CornerSizeProvider {
    public final float size;

    public AbsoluteCornerSize(float size) {
        this.size = size;
    }

    @Override // unnamed.CornerSizeProvider
    public final float toPx(long containerSize, DensityInfo density) {
        return density.dpToPx(this.size);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Sizes are compared through DpUtils.dpEquals rather than ==.
        return (obj instanceof AbsoluteCornerSize) && DpUtils.dpEquals(this.size, ((AbsoluteCornerSize) obj).size);
    }

    public final int hashCode() {
        return Float.hashCode(this.size);
    }

    public final String toString() {
        return "CornerSize(size = " + this.size + ".dp)";
    }
}
