// Stand-in for the terminal library's grid state: the column and row count the selection code follows.
package org.connectbot.terminal;

public final class GridState {
    public int columns;
    public int rows;

    public GridState(int columns, int rows) {
        this.columns = columns;
        this.rows = rows;
    }
}
