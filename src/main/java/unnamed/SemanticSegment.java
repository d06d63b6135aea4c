package unnamed;

import org.connectbot.terminal.a;

/**
 * A typed span of one row, from start (inclusive) to end (exclusive). detail holds the exit code of
 * a finished command or the URL of a hyperlink; promptId ties the segment to its prompt.
 */
public final class SemanticSegment {
    public final int start;
    public final int end;
    public final SegmentKind kind;
    public final String detail;
    public final int promptId;

    public SemanticSegment(int start, int end, SegmentKind kind, String detail, int promptId) {
        this.start = start;
        this.end = end;
        this.kind = kind;
        this.detail = detail;
        this.promptId = promptId;
    }

    /**
     * Records the segments a painted row keeps in the terminal's segment table, replacing the
     * ones recorded for that row before. The caller holds the terminal's lock.
     */
    public static void applySegments(a terminal, int row, java.util.List segments) {
        terminal.D.keySet().removeIf(key -> ((SemanticSegmentKey) key).row == row);
        for (Object segment : segments) {
            SemanticSegmentKey key = new SemanticSegmentKey(row, (SemanticSegment) segment);
            terminal.D.put(key, segment);
        }
    }

    /**
     * On a row whose segments are being revised, a segment stays while the table still records it
     * and it fits the row's cells.
     */
    public static boolean shouldKeepSegment(a terminal, int row, SemanticSegment segment, TextRun cells) {
        return segment.end <= cells.flags.length && terminal.D.containsKey(new SemanticSegmentKey(row, segment));
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SemanticSegment)) {
            return false;
        }
        SemanticSegment segment = (SemanticSegment) other;
        return this.start == segment.start && this.end == segment.end && this.kind == segment.kind
                && Objects2.areEqual(this.detail, segment.detail) && this.promptId == segment.promptId;
    }

    @Override
    public int hashCode() {
        int hash = ((Integer.hashCode(this.start) * 31 + Integer.hashCode(this.end)) * 31 + this.kind.hashCode()) * 31;
        return (hash + (this.detail == null ? 0 : this.detail.hashCode())) * 31 + Integer.hashCode(this.promptId);
    }

    @Override
    public String toString() {
        return "SemanticSegment(start=" + this.start + ", end=" + this.end + ", kind=" + this.kind + ", detail=" + this.detail + ", promptId=" + this.promptId + ")";
    }
}
