/*
 * Keys one semantic segment on one terminal row by its row, start and end columns, segment kind,
 * optional metadata and prompt id. The first constructor copies these from a SemanticSegment plus
 * a row number; the second sets them directly. equals, hashCode and toString all cover the same
 * six fields. Two keys are therefore equal exactly when every field matches and then hash alike,
 * which suits them to hashed collections.
 */
package unnamed;

public final class SemanticSegmentKey {
    public final int endCol;

    public final int promptId;
    public final String metadata;
    public final int row;
    public final SegmentKind semanticType;
    public final int startCol;

    public SemanticSegmentKey(int i, SemanticSegment semanticSegment) {
        this(i, semanticSegment.start, semanticSegment.end, semanticSegment.kind, semanticSegment.detail, semanticSegment.promptId);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SemanticSegmentKey)) {
            return false;
        }
        SemanticSegmentKey semanticSegmentKey = (SemanticSegmentKey) obj;
        // semanticType is compared by reference, and metadata through areEqual, so two null
        // metadata values count as equal.
        if (this.row != semanticSegmentKey.row || this.startCol != semanticSegmentKey.startCol || this.endCol != semanticSegmentKey.endCol || this.semanticType != semanticSegmentKey.semanticType || !Objects2.areEqual(this.metadata, semanticSegmentKey.metadata) || this.promptId != semanticSegmentKey.promptId) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The hash folds row, startCol, endCol and semanticType with multiplier 31, then metadata
        // (0 when null), then promptId.
        int hashCode = (this.semanticType.hashCode() + HashUtils.hashStep(this.endCol, HashUtils.hashStep(this.startCol, Integer.hashCode(this.row) * 31, 31), 31)) * 31;
        String str = this.metadata;
        return Integer.hashCode(this.promptId) + ((hashCode + (str == null ? 0 : str.hashCode())) * 31);
    }

    public final String toString() {
        StringBuilder builder = Strings.concat("SemanticSegmentKey(row=", this.row, ", startCol=", this.startCol, ", endCol=");
        builder.append(this.endCol);
        builder.append(", semanticType=");
        builder.append(this.semanticType);
        builder.append(", metadata=");
        builder.append(this.metadata);
        builder.append(", promptId=");
        builder.append(this.promptId);
        builder.append(")");
        return builder.toString();
    }

    public SemanticSegmentKey(int i, int i2, int i3, SegmentKind type, String str, int i4) {
        this.row = i;
        this.startCol = i2;
        this.endCol = i3;
        this.semanticType = type;
        this.metadata = str;
        this.promptId = i4;
    }
}
