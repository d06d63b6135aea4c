package unnamed;

/**
 * Maps between screen columns and the cells glyphs start in: the second half of a wide character
 * belongs to the glyph in the cell before it.
 */
public final class GlyphAwarePaint {
    /** The position of column col of visible row row, counted in cells from the row start. */
    public final int getAdvance(TerminalScreen screen, int row, int col, float cellWidth) {
        return col;
    }

    /** The column of the glyph covering column col of visible row row. */
    public final int getGlyphX(TerminalScreen screen, int row, int col, float cellWidth) {
        TextRun cells = screen.visibleRow(row).cells;
        int column = col;
        while (column > 0 && column < cells.flags.length && cells.getStyleId(column) == 0) {
            column--;
        }
        return column;
    }
}
