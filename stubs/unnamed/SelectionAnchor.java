// Stand-in for SelectionAnchor (outside code): Compose foundation's Selection.AnchorInfo (one end of a text selection: offset in a selectable).
package unnamed;

public final class SelectionAnchor {
    public final int offset;
    public final long selectableId;

    public SelectionAnchor(int offset, long selectableId) {
        this.offset = offset;
        this.selectableId = selectableId;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SelectionAnchor && ((SelectionAnchor) other).offset == offset
                && ((SelectionAnchor) other).selectableId == selectableId;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(selectableId) * 31 + offset;
    }

    @Override
    public String toString() {
        return "AnchorInfo(offset=" + offset + ", selectableId=" + selectableId + ")";
    }
}
