/*
 * Holds damping, stiffness and an optional threshold, and builds a DisplayMessageNode from them.
 * create runs the threshold through the converter's toVector to get a MutableFloatList, and a null
 * threshold stays null. The one-argument constructor fills in damping 1.0 and stiffness 1500.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TextStyleSpec implements ContentMarker {
    public final Object threshold;
    public final float damping;
    public final float stiffness;

    public TextStyleSpec(float f, float f2, Object obj) {
        this.damping = f;
        this.stiffness = f2;
        this.threshold = obj;
    }

    @Override
    public final VectorizedAnimation create(ValueConverter state) {
        Object threshold = this.threshold;
        // The converter is applied on every create call, so each node gets its own converted
        // vector.
        MutableFloatList vector = threshold == null ? null : (MutableFloatList) state.toVector.transform(threshold);
        float damping = this.damping;
        float stiffness = this.stiffness;
        return new DisplayMessageNode(damping, stiffness, vector);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof TextStyleSpec) {
            TextStyleSpec other = (TextStyleSpec) obj;
            // Damping and stiffness are compared with float ==, and the threshold with
            // null-tolerant equality.
            if (other.damping == this.damping) {
                if ((other.stiffness == this.stiffness) && Intrinsics.areEqual(other.threshold, this.threshold)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object threshold = this.threshold;
        // A null threshold contributes 0; damping is mixed in through Hashing.combine, and
        // stiffness is added last.
        int result = (threshold != null ? threshold.hashCode() : 0) * 31;
        int combined = Hashing.combine(this.damping, result, 31);
        return Float.hashCode(this.stiffness) + combined;
    }

    public TextStyleSpec(Object obj) {
        this(1.0f, 1500.0f, obj);
    }
}
