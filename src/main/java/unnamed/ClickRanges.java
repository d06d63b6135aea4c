package unnamed;

/**
 * A rectangle of cells, rows firstRow until lastRow and columns startCol until endCol, in which a
 * repaint drops the semantic segments of unrevised rows unless the range is disabled.
 */
public final class ClickRanges {
    public final int firstRow;
    public final int lastRow;
    public final int startCol;
    public final int endCol;
    public final boolean disabled;

    public ClickRanges(int firstRow, int lastRow, int startCol, int endCol, boolean disabled) {
        this.firstRow = firstRow;
        this.lastRow = lastRow;
        this.startCol = startCol;
        this.endCol = endCol;
        this.disabled = disabled;
    }
}
