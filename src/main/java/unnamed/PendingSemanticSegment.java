/*
 * Immutable value describing a span of columns on one row, together with its semantic kind,
 * optional metadata and prompt id. equals, hashCode and toString cover all six fields.
 */
package unnamed;

public final class PendingSemanticSegment {
    public final int row;
    public final int startCol;
    public final int endCol;
    public final SegmentKind semanticType;
    /**
     * Metadata may be null; hashCode counts a null value as 0.
     */
    public final String metadata;
    public final int promptId;

    public PendingSemanticSegment(int row, int startCol, int endCol, SegmentKind semanticType, String metadata, int promptId) {
        this.row = row;
        this.startCol = startCol;
        this.endCol = endCol;
        this.semanticType = semanticType;
        this.metadata = metadata;
        this.promptId = promptId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PendingSemanticSegment)) {
            return false;
        }
        PendingSemanticSegment pendingSemanticSegment = (PendingSemanticSegment) obj;
        // semanticType is compared by identity, so equal segments must hold the same SegmentKind
        // instance.
        return this.row == pendingSemanticSegment.row && this.startCol == pendingSemanticSegment.startCol && this.endCol == pendingSemanticSegment.endCol && this.semanticType == pendingSemanticSegment.semanticType && LangUtils.areEqual(this.metadata, pendingSemanticSegment.metadata) && this.promptId == pendingSemanticSegment.promptId;
    }

    public final int hashCode() {
        // Row, startCol and endCol are combined through HashUtils.mixInt, and then kind, metadata
        // and promptId are folded in with factor 31.
        int hash = HashUtils.mixInt(this.endCol, HashUtils.mixInt(this.startCol, Integer.hashCode(this.row) * 31, 31), 31);
        hash = (this.semanticType.hashCode() + hash) * 31;
        String str = this.metadata;
        return Integer.hashCode(this.promptId) + ((hash + (str == null ? 0 : str.hashCode())) * 31);
    }

    public final String toString() {
        return Strings.startBuilder("PendingSemanticSegment(row=", this.row, ", startCol=", this.startCol, ", endCol=")
                .append(this.endCol)
                .append(", semanticType=").append(this.semanticType)
                .append(", metadata=").append(this.metadata)
                .append(", promptId=").append(this.promptId)
                .append(")").toString();
    }
}
