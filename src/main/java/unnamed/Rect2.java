/*
 * Immutable float rectangle given by its four edges. Points and sizes are packed into a long, with
 * the x (or width) float's raw bits in the high 32 bits and the y (or height) bits in the low 32
 * bits. intersect can produce an inverted rectangle, which isEmpty reports as empty.
 */
package unnamed;

public final class Rect2 {
    public static final Rect2 ZERO = new Rect2(0.0f, 0.0f, 0.0f, 0.0f);
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public Rect2(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    // Bits of the mask pick which given values are replaced by the rect's own.
    public static Rect2 copyWith(Rect2 rect, float left, float right, float bottom, int mask) {
        if ((mask & 1) != 0) {
            left = rect.left;
        }
        // Top is always copied from rect. Mask bits 1, 4 and 8 choose left, right and bottom; for
        // example, mask 0xD keeps all of rect's edges.
        float top = rect.top;
        if ((mask & 4) != 0) {
            right = rect.right;
        }
        if ((mask & 8) != 0) {
            bottom = rect.bottom;
        }
        return new Rect2(left, top, right, bottom);
    }

    public final boolean containsOffset(long offset) {
        float x = Float.intBitsToFloat((int)(offset >> 32));
        float y = Float.intBitsToFloat((int)(offset & 0xFFFFFFFFL));
        // Uses a half-open test with non-short-circuit operators. For (0,0,10,10), the point (0,0)
        // is inside but (10,5) is not.
        return x >= this.left & x < this.right & y >= this.top & y < this.bottom;
    }

    /**
     * Returns the middle of the rectangle packed as an offset.
     */
    public final long center() {
        float right = this.right;
        float left = this.left;
        float bottom = this.bottom;
        float top = this.top;
        // For (0,0,10,4), the center packs x=5 and y=2.
        return (long)Float.floatToRawIntBits((right - left) / 2.0f + left) << 32 | Float.floatToRawIntBits((bottom - top) / 2.0f + top) & 0xFFFFFFFFL;
    }

    public final long size() {
        float width = this.right - this.left;
        float height = this.bottom - this.top;
        // Width or height is negative when an edge pair is inverted, as after a disjoint
        // intersect.
        return (long)Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xFFFFFFFFL;
    }

    public final long topLeft() {
        return (long)Float.floatToRawIntBits(this.left) << 32 | Float.floatToRawIntBits(this.top) & 0xFFFFFFFFL;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Rect2)) {
            return false;
        }
        Rect2 rect = (Rect2)object;
        // Float.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0, which == does
        // not, so equals agrees with Float.hashCode in hashCode.
        if (Float.compare(this.left, rect.left) != 0) {
            return false;
        }
        if (Float.compare(this.top, rect.top) != 0) {
            return false;
        }
        if (Float.compare(this.right, rect.right) != 0) {
            return false;
        }
        return Float.compare(this.bottom, rect.bottom) == 0;
    }

    public final Rect2 intersect(Rect2 r) {
        // Rectangles that do not overlap give inverted edges: (0,0,1,1) intersected with (2,2,3,3)
        // is (2,2,1,1), and isEmpty reports that as true.
        return new Rect2(Math.max(this.left, r.left), Math.max(this.top, r.top), Math.min(this.right, r.right), Math.min(this.bottom, r.bottom));
    }

    public final boolean isEmpty() {
        float left = this.left;
        float right = this.right;
        // A zero width or zero height already counts as empty.
        return left >= right | this.top >= this.bottom;
    }

    public final boolean overlaps(Rect2 r) {
        float left = this.left;
        float otherRight = r.right;
        // The comparisons are strict, so rectangles that only touch do not overlap: (0,0,1,1) and
        // (1,0,2,1) give false.
        return left < otherRight & r.left < this.right & this.top < r.bottom & r.top < this.bottom;
    }

    @Override
    public final int hashCode() {
        // Combines the four fields in order with multiplier 31, matching the fields compared in
        // equals.
        int hash = Float.hashCode(this.left) * 31;
        hash = Strings.combineFloat(this.top, hash, 31);
        hash = Strings.combineFloat(this.right, hash, 31);
        return Float.hashCode(this.bottom) + hash;
    }

    public final Rect2 translate(float dx, float dy) {
        return new Rect2(this.left + dx, this.top + dy, this.right + dx, this.bottom + dy);
    }

    public final Rect2 translateByOffset(long offset) {
        // Unpacks the offset with the same high/low layout as containsOffset, then shifts every
        // edge.
        float dx = Float.intBitsToFloat((int)(offset >> 32));
        float newLeft = this.left + dx;
        float dy = Float.intBitsToFloat((int)(offset & 0xFFFFFFFFL));
        float newTop = this.top + dy;
        float newRight = this.right + dx;
        float newBottom = this.bottom + dy;
        return new Rect2(newLeft, newTop, newRight, newBottom);
    }

    @Override
    public final String toString() {
        String leftText = MathUtils.formatFloat(this.left);
        String topText = MathUtils.formatFloat(this.top);
        String rightText = MathUtils.formatFloat(this.right);
        String bottomText = MathUtils.formatFloat(this.bottom);
        return Strings.joinParts("Rect.fromLTRB(", leftText, ", ", topText, ", ").append(rightText).append(", ").append(bottomText).append(")").toString();
    }
}
