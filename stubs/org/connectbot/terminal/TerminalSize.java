// Stand-in for the terminal library's TerminalSize: the grid size in cells and in pixels.
package org.connectbot.terminal;

public final class TerminalSize {
    public final int columns;
    public final int rows;
    public final int pixelWidth;
    public final int pixelHeight;

    public TerminalSize(int columns, int rows, int pixelWidth, int pixelHeight) {
        this.columns = columns;
        this.rows = rows;
        this.pixelWidth = pixelWidth;
        this.pixelHeight = pixelHeight;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TerminalSize)) {
            return false;
        }
        TerminalSize size = (TerminalSize) other;
        return columns == size.columns && rows == size.rows && pixelWidth == size.pixelWidth && pixelHeight == size.pixelHeight;
    }

    @Override
    public int hashCode() {
        return ((columns * 31 + rows) * 31 + pixelWidth) * 31 + pixelHeight;
    }

    @Override
    public String toString() {
        return "TerminalSize(columns=" + columns + ", rows=" + rows + ", pixelWidth=" + pixelWidth + ", pixelHeight=" + pixelHeight + ")";
    }
}
