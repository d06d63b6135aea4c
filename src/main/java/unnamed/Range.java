/*
 * Immutable value that ties an item to a start and end position plus a string tag. It compares,
 * hashes and prints field by field.
 */
package unnamed;

public final class Range  {
    public final Object item;
    public final int start;
    public final int end;
    public final String tag;

    public Range(int start, int end, Object item, String tag) {
        this.item = item;
        this.start = start;
        this.end = end;
        this.tag = tag;
        // Equal start and end are allowed as an empty span; start above end is sent to
        // Preconditions.fail.
        if (!(start <= end)) {
            Preconditions.fail("Reversed range is not supported");
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Range)) {
            return false;
        }
        Range that = (Range) other;
        // Item and tag are compared through Strings.isEqual, which is also used for the nullable
        // item.
        if (!Strings.isEqual(this.item, that.item)) {
            return false;
        }
        if (this.start != that.start) {
            return false;
        }
        if (this.end != that.end) {
            return false;
        }
        if (!Strings.isEqual(this.tag, that.tag)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object item = this.item;
        // A null item counts as 0. Each later field is folded in with HashCodes.combine at factor
        // 31, and the tag hash is added last.
        int hash = (item == null ? 0 : item.hashCode()) * 31;
        int withStart = HashCodes.combine(this.start, hash, 31);
        int withEnd = HashCodes.combine(this.end, withStart, 31);
        int result = (withEnd + this.tag.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "Range(item=" + this.item + ", start=" + this.start + ", end=" + this.end + ", tag=" + this.tag + ")";
    }

    /**
     * This form sets the tag to "", so the range equals a four-argument range only when that one
     * also has an empty tag.
     */
    public Range(int start, int end, Object item) {
        this(start, end, item, "");
    }
}
