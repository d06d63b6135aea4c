package unnamed;

import kotlin.Pair;

/**
 * A selection from (startRow, startCol) to (endRow, endCol), both inclusive. Rows count the
 * scrollback lines first, then the screen lines. The end may lie before the start.
 */
public final class SelectionRange {
    public final int startRow;
    public final int startCol;
    public final int endRow;
    public final int endCol;

    public SelectionRange(int startRow, int startCol, int endRow, int endCol) {
        this.startRow = startRow;
        this.startCol = startCol;
        this.endRow = endRow;
        this.endCol = endCol;
    }

    /** A copy with the given values; set bits of mask (1, 2, 4, 8 in argument order) keep this one's value instead. */
    public static SelectionRange copy(SelectionRange range, int startRow, int startCol, int endRow, int endCol, int mask) {
        return new SelectionRange((mask & 1) != 0 ? range.startRow : startRow, (mask & 2) != 0 ? range.startCol : startCol,
                (mask & 4) != 0 ? range.endRow : endRow, (mask & 8) != 0 ? range.endCol : endCol);
    }

    private boolean startsFirst() {
        return this.startRow < this.endRow || this.startRow == this.endRow && this.startCol <= this.endCol;
    }

    /** The earlier end, as (row, column). */
    public final Pair orderedStart() {
        return startsFirst() ? new Pair(this.startRow, this.startCol) : new Pair(this.endRow, this.endCol);
    }

    /** The later end, as (row, column). */
    public final Pair orderedEnd() {
        return startsFirst() ? new Pair(this.endRow, this.endCol) : new Pair(this.startRow, this.startCol);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SelectionRange)) {
            return false;
        }
        SelectionRange range = (SelectionRange) other;
        return this.startRow == range.startRow && this.startCol == range.startCol && this.endRow == range.endRow && this.endCol == range.endCol;
    }

    @Override
    public int hashCode() {
        return ((this.startRow * 31 + this.startCol) * 31 + this.endRow) * 31 + this.endCol;
    }

    @Override
    public String toString() {
        return "SelectionRange(startRow=" + this.startRow + ", startCol=" + this.startCol + ", endRow=" + this.endRow + ", endCol=" + this.endCol + ")";
    }
}
