// Stand-in for SpanRange (outside code): Compose's AnnotatedString.Range, one annotation item over start..end of the text, with its tag.
package unnamed;

public final class SpanRange {
    public final Object item;
    public final int start;
    public final int end;
    public final String tag;

    /**
     * Takes start and end before item, unlike Compose's Range, whose constructor order is item,
     * start, end, tag.
     */
    public SpanRange(int start, int end, Object item, String tag) {
        this.item = item;
        this.start = start;
        this.end = end;
        this.tag = tag;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SpanRange)) {
            return false;
        }
        SpanRange range = (SpanRange) other;
        return start == range.start && end == range.end && java.util.Objects.equals(item, range.item)
                && java.util.Objects.equals(tag, range.tag);
    }

    @Override
    public int hashCode() {
        return ((java.util.Objects.hashCode(item) * 31 + start) * 31 + end) * 31 + java.util.Objects.hashCode(tag);
    }

    @Override
    public String toString() {
        return "Range(item=" + item + ", start=" + start + ", end=" + end + ", tag=" + tag + ')';
    }
}
