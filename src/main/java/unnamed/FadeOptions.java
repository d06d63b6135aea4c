/*
 * Holds a target alpha and an animation spec as a value object compared field by field.
 */
package unnamed;

public final class FadeOptions {
    public final float alpha;
    public final tx0 animationSpec;

    public FadeOptions(float alpha, tx0 animationSpec) {
        this.alpha = alpha;
        this.animationSpec = animationSpec;
    }

    @Override public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if(!(other instanceof FadeOptions)) {
            return false;
        }

        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, matching
        // Float.hashCode below.
        if(Float.compare(this.alpha, ((FadeOptions)other).alpha) != 0) {
            return false;
        }

        if(!nn.k(this.animationSpec, ((FadeOptions)other).animationSpec)) {
            return false;
        }

        return true;
    }

    @Override public final int hashCode() {
        // Equals 31 times the alpha hash plus the spec hash; animationSpec must be non-null here.
        return this.animationSpec.hashCode() + Float.hashCode(this.alpha) * 31;
    }

    @Override public final String toString() {
        return "Fade(alpha=" + this.alpha + ", animationSpec=" + this.animationSpec + ')';
    }
}
