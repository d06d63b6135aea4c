package unnamed;

/** Builds rows the terminal has no line for yet. */
public final class TerminalHelpers {
    private TerminalHelpers() {
    }

    /** A row of blank cells of width 1 in the given colours (ARGB), without segments. */
    public static TerminalLine blankLine(int row, int columns, int foreground, int background) {
        TextRunBuilder builder = new TextRunBuilder(columns);
        for (int col = 0; col < columns; col++) {
            builder.appendBlank(foreground, background);
        }
        return new TerminalLine(row, builder.build(), EmptyItemList.INSTANCE, false, 0);
    }
}
