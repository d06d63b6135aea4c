// Stand-in for the terminal library's TerminalSnapshot: one published state of the screen lines and scrollback.
package org.connectbot.terminal;

import java.util.List;

/**
 * Immutable. scrollback holds the lines that left the top of the main screen, oldest first;
 * lines holds one line per screen row. The line objects are the ones the row painter made.
 */
public final class TerminalSnapshot {
    public final List scrollback;
    public final List lines;
    public final int rows;
    public final int columns;
    public final boolean altScreen;
    public final boolean mouseTracking;
    public final long generation;

    public TerminalSnapshot(List scrollback, List lines, int rows, int columns, boolean altScreen, boolean mouseTracking, long generation) {
        this.scrollback = scrollback;
        this.lines = lines;
        this.rows = rows;
        this.columns = columns;
        this.altScreen = altScreen;
        this.mouseTracking = mouseTracking;
        this.generation = generation;
    }
}
