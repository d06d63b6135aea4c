/*
 * Immutable value made of a direction, an int offset and a long selectable id, with equality,
 * hashing and text form built from all three fields.
 */
package unnamed;

public final class AnchorInfo {
    public final AnchorDirection direction;
    public final int offset;
    public final long selectableId;

    public AnchorInfo(AnchorDirection direction, int offset, long selectableId) {
        this.direction = direction;
        this.offset = offset;
        this.selectableId = selectableId;
    }

    /**
     * The fields are compared in order: direction by reference, then offset, then id. Null or any
     * other type is unequal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AnchorInfo)) {
            return false;
        } else {
            AnchorInfo info = (AnchorInfo) other;
            if (this.direction != info.direction) {
                return false;
            } else if (this.offset != info.offset) {
                return false;
            } else {
                return this.selectableId == info.selectableId;
            }
        }
    }

    /**
     * Adds the id's Long.hashCode to HashUtils.combineInt of the offset and the direction hash
     * times 31. Unlike equals, this needs a non-null direction.
     */
    @Override
    public final int hashCode() {
        int directionHash = this.direction.hashCode();
        return Long.hashCode(this.selectableId) + HashUtils.combineInt(this.offset, directionHash * 31, 31);
    }

    @Override
    public final String toString() {
        return "AnchorInfo(direction=" + this.direction + ", offset=" + this.offset + ", selectableId=" + this.selectableId + ')';
    }
}
