/*
 * Immutable set of drawing parameters: four packed offsets and edges, a corner radius, an optional
 * float matrix and a tint filter. equals compares the fields in turn, and hashCode folds them with
 * multiplier 31. The two edge fields are compared through PackedPoint.areEqual rather than by
 * plain value.
 */
package unnamed;

import java.util.Arrays;

public final class RenderParams {
    public final long cornerRadius;
    public final long bottomEdge;
    public final long leftOffset;
    public final long rightEdge;
    public final float[] matrixValues;
    public final long topOffset;
    public final TintFilter tint;

    public RenderParams(long leftOffset, long topOffset, long rightEdge, long bottomEdge, long cornerRadius, float[] matrixValues, TintFilter tint) {
        this.leftOffset = leftOffset;
        this.topOffset = topOffset;
        this.rightEdge = rightEdge;
        this.bottomEdge = bottomEdge;
        this.cornerRadius = cornerRadius;
        this.matrixValues = matrixValues;
        this.tint = tint;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact-class test means an object of any other class never compares equal, even if it
        // holds the same values.
        if (obj == null || RenderParams.class != obj.getClass()) {
            return false;
        }
        RenderParams renderParams = (RenderParams) obj;
        if (this.leftOffset != renderParams.leftOffset || this.topOffset != renderParams.topOffset) {
            return false;
        }

        long j = this.cornerRadius;
        long j2 = renderParams.cornerRadius;
        // tint is compared with ==, so only the same TintFilter instance matches.
        return j == j2 && PackedPoint.areEqual(this.rightEdge, renderParams.rightEdge) && PackedPoint.areEqual(this.bottomEdge, renderParams.bottomEdge) && ((this.matrixValues == null) ? renderParams.matrixValues == null : (renderParams.matrixValues != null && this.matrixValues.equals(renderParams.matrixValues))) && this.tint == renderParams.tint;
    }

    @Override
    public final int hashCode() {
        // The fields are folded in a different order from the constructor's, but each is included
        // once.
        int hashCode = Long.hashCode(this.leftOffset) * 31;
        hashCode = (hashCode + Long.hashCode(this.topOffset)) * 31;
        hashCode = (hashCode + Long.hashCode(this.cornerRadius)) * 31;
        hashCode = (hashCode + Long.hashCode(this.rightEdge)) * 31;
        hashCode = (hashCode + Long.hashCode(this.bottomEdge)) * 31;
        // A null matrix contributes 0; otherwise the hash depends on the array's contents.
        int withMatrix = (hashCode + (this.matrixValues != null ? Arrays.hashCode(this.matrixValues) : 0)) * 31;
        // tint must be non-null here, since its hashCode is called.
        return this.tint.hashCode() + withMatrix;
    }
}
