package unnamed;

import java.util.List;

import org.connectbot.terminal.TerminalSnapshot;

/**
 * The lines of a snapshot (scrollback first, then the screen) laid out at the snapshot's width: a
 * line wider than that, kept from before a resize, takes several rows.
 */
public final class WrapHelper {
    public final int columns;
    public final int[] lineLengths;
    public final int[] rowsPerLine;
    public final int rowCount;
    /** Index of the last line, -1 when there are none. */
    public final int lastLine;

    public WrapHelper(TerminalSnapshot snapshot) {
        this.columns = Math.max(1, snapshot.columns);
        int count = snapshot.scrollback.size() + snapshot.lines.size();
        this.lineLengths = new int[count];
        this.rowsPerLine = new int[count];
        int rows = 0;
        for (int i = 0; i < count; i++) {
            TerminalLine line = SelectionController.lineAt(i, snapshot);
            int length = line == null ? 0 : line.cells.flags.length;
            this.lineLengths[i] = length;
            this.rowsPerLine[i] = Math.max(1, (length + this.columns - 1) / this.columns);
            rows += this.rowsPerLine[i];
        }
        this.rowCount = rows;
        this.lastLine = count - 1;
    }

    /** How many rows lie below the row holding column slot of line offset. */
    public final int rowsFromBottom(int offset, int slot) {
        int row = 0;
        int line = Math.min(Math.max(offset, 0), this.rowsPerLine.length);
        for (int i = 0; i < line; i++) {
            row += this.rowsPerLine[i];
        }
        if (line < this.rowsPerLine.length) {
            row += Math.min(Math.max(slot, 0) / this.columns, this.rowsPerLine[line] - 1);
        }
        return Math.max(0, this.rowCount - 1 - row);
    }
}
