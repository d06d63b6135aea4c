// Stand-in for the terminal library's native emulator core (TerminalNative): a small VT100/xterm emulator in Java.
package org.connectbot.terminal;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Parses the remote side's output into a grid of cells and encodes keys, pastes and wheel events
 * for the remote side. Cells are handed out in the 80-byte layout read by d(): up to 13 code
 * points (0 ends the list), the OSC 8 link id at 56, the width at 64 (2 for the first half of a
 * wide character, 0 for its second half), foreground and background ARGB at 68 and 72, and the
 * attribute flags at 76. Not thread-safe: callers hold their lock around every call.
 */
public final class TerminalNative {

    /** Receives what the emulator produces besides the grid. */
    public interface Listener {
        /** Bytes for the remote side: replies to queries, encoded keys, pastes and wheel events. */
        void output(byte[] data);

        /** Called while the top row of the main screen is still in the grid, just before it scrolls off. */
        void scrollOff();

        /** Called for ED 3 (erase saved lines). */
        void scrollbackCleared();
    }

    public static final int BOLD = 1;
    /** Two bits: 1 single, 2 double, 3 curly. */
    public static final int UNDERLINE_SHIFT = 1;
    public static final int ITALIC = 8;
    public static final int BLINK = 0x10;
    public static final int REVERSE = 0x20;
    public static final int CONCEAL = 0x40;
    public static final int STRIKE = 0x80;
    public static final int DIM = 0x100;
    /** Set in the flags handed out by d() for a cell inside an OSC 8 link (its id is at byte 56). */
    public static final int LINK = 0x200;

    static final int CELL_BYTES = 80;
    static final int RECORD_BYTES = 16;
    static final int CELL_AREA = 0x1000;
    static final int MAX_CODE_POINTS = 13;
    /** Colour values: DEFAULT, a palette index 0..255, or RGB | DIRECT. */
    static final int DEFAULT = -1;
    static final int DIRECT = 0x1000000;

    static final int[] PALETTE = new int[256];
    static final int DEFAULT_FG = 0xFFE5E5E5;
    static final int DEFAULT_BG = 0xFF000000;

    static {
        int[] base = {0x000000, 0xCD0000, 0x00CD00, 0xCDCD00, 0x0000EE, 0xCD00CD, 0x00CDCD, 0xE5E5E5,
            0x7F7F7F, 0xFF0000, 0x00FF00, 0xFFFF00, 0x5C5CFF, 0xFF00FF, 0x00FFFF, 0xFFFFFF};
        System.arraycopy(base, 0, PALETTE, 0, 16);
        int[] steps = {0, 95, 135, 175, 215, 255};
        for (int i = 0; i < 216; i++) {
            PALETTE[16 + i] = steps[i / 36] << 16 | steps[i / 6 % 6] << 8 | steps[i % 6];
        }
        for (int i = 0; i < 24; i++) {
            int g = 8 + i * 10;
            PALETTE[232 + i] = g << 16 | g << 8 | g;
        }
        for (int i = 0; i < 256; i++) {
            PALETTE[i] |= 0xFF000000;
        }
    }

    static final class Row {
        final int[] cp;
        final int[][] marks;
        final int[] fg;
        final int[] bg;
        final int[] attr;
        final int[] link;
        final byte[] width;
        boolean wrapped;

        Row(int columns, int background) {
            cp = new int[columns];
            marks = new int[columns][];
            fg = new int[columns];
            bg = new int[columns];
            attr = new int[columns];
            link = new int[columns];
            width = new byte[columns];
            erase(0, columns, background);
        }

        void erase(int from, int to, int background) {
            for (int i = from; i < to; i++) {
                cp[i] = 0;
                marks[i] = null;
                fg[i] = DEFAULT;
                bg[i] = background;
                attr[i] = 0;
                link[i] = 0;
                width[i] = 1;
            }
        }

        void copyCell(int from, Row dest, int to) {
            dest.cp[to] = cp[from];
            dest.marks[to] = marks[from];
            dest.fg[to] = fg[from];
            dest.bg[to] = bg[from];
            dest.attr[to] = attr[from];
            dest.link[to] = link[from];
            dest.width[to] = width[from];
        }

        Row resized(int columns) {
            Row row = new Row(columns, DEFAULT);
            int n = Math.min(columns, cp.length);
            for (int i = 0; i < n; i++) {
                copyCell(i, row, i);
            }
            // A wide character cut in half at the new edge is blanked.
            if (n > 0 && row.width[n - 1] == 2) {
                row.erase(n - 1, n, row.bg[n - 1]);
            }
            row.wrapped = wrapped && columns == cp.length;
            return row;
        }
    }

    private final Listener listener;
    /** The colours cells are handed out in: the palette, whose first 16 the app sets, and the defaults. */
    private final int[] palette = PALETTE.clone();
    private int defaultFg = DEFAULT_FG;
    private int defaultBg = DEFAULT_BG;
    private boolean boldAsBright = true;
    private int columns;
    private int rows;
    private Row[] main;
    private Row[] alt;
    private Row[] screen;
    private boolean[] tabs;
    private int[] damage;

    // Cursor and pen.
    private int x;
    private int y;
    private boolean pendingWrap;
    private int fg = DEFAULT;
    private int bg = DEFAULT;
    private int attr;
    private int link;
    private int lastPrinted = -1;
    private final int[] charsets = {'B', 'B'};
    private int shift;
    private int[] saved;

    // Modes.
    private int top;
    private int bottom;
    private boolean autowrap = true;
    private boolean originMode;
    private boolean insertMode;
    private boolean newlineMode;
    private boolean cursorKeysApp;
    private boolean keypadApp;
    private boolean cursorVisible = true;
    private boolean bracketedPaste;
    private int mouseMode;
    private boolean mouseSgr;

    // OSC 8 links, id - 1 indexes this list.
    private final List<String> links = new ArrayList<>();

    // Parser.
    private static final int GROUND = 0, ESCAPE = 1, ESCAPE_INTERMEDIATE = 2, CSI = 3, CSI_IGNORE = 4, OSC = 5,
        STRING_IGNORE = 6;
    private int state = GROUND;
    private int utf8Needed;
    private int utf8Value;
    private int utf8Min;
    private final int[] params = new int[32];
    private final boolean[] subParam = new boolean[32];
    private int paramCount;
    private boolean paramStarted;
    private int privateMarker;
    private int intermediate;
    private final StringBuilder oscText = new StringBuilder();
    private boolean stringEscape;

    public TerminalNative(int columns, int rows, Listener listener) {
        if (columns <= 0 || rows <= 0) {
            throw new IllegalArgumentException("Terminal dimensions must be positive");
        }
        this.listener = listener;
        this.columns = columns;
        this.rows = rows;
        main = newScreen(columns, rows);
        alt = newScreen(columns, rows);
        screen = main;
        tabs = new boolean[columns];
        resetTabs(0);
        damage = new int[rows * 2];
        top = 0;
        bottom = rows - 1;
        damageAll();
    }

    private static Row[] newScreen(int columns, int rows) {
        Row[] grid = new Row[rows];
        for (int i = 0; i < rows; i++) {
            grid[i] = new Row(columns, DEFAULT);
        }
        return grid;
    }

    private void resetTabs(int from) {
        for (int i = from; i < columns; i++) {
            tabs[i] = i % 8 == 0 && i > 0;
        }
    }

    public boolean altScreen() {
        return screen == alt;
    }

    public boolean mouseTracking() {
        return mouseMode != 0;
    }

    /** The URL of an OSC 8 link id found at byte 56 of a cell, or null. */
    public String hyperlink(int id) {
        return id > 0 && id <= links.size() ? links.get(id - 1) : null;
    }

    /**
     * Adds the damaged column range of each row to ranges (two ints per row: start, end) and
     * clears the damage. Returns true if ranges then marks any row.
     */
    public boolean takeDamage(int[] ranges) {
        for (int row = 0; row < rows && row * 2 + 1 < ranges.length; row++) {
            int start = damage[row * 2];
            int end = damage[row * 2 + 1];
            if (start < end) {
                if (ranges[row * 2] < ranges[row * 2 + 1]) {
                    ranges[row * 2] = Math.min(ranges[row * 2], start);
                    ranges[row * 2 + 1] = Math.max(ranges[row * 2 + 1], end);
                } else {
                    ranges[row * 2] = start;
                    ranges[row * 2 + 1] = end;
                }
            }
        }
        Arrays.fill(damage, 0);
        for (int i = 0; i + 1 < ranges.length; i += 2) {
            if (ranges[i] < ranges[i + 1]) {
                return true;
            }
        }
        return false;
    }

    private void damage(int row, int from, int to) {
        if (row < 0 || row >= rows) {
            return;
        }
        from = Math.max(0, from);
        to = Math.min(columns, to);
        if (from >= to) {
            return;
        }
        int i = row * 2;
        if (damage[i] < damage[i + 1]) {
            damage[i] = Math.min(damage[i], from);
            damage[i + 1] = Math.max(damage[i + 1], to);
        } else {
            damage[i] = from;
            damage[i + 1] = to;
        }
    }

    private void damageRows(int from, int to) {
        for (int row = from; row <= to; row++) {
            damage(row, 0, columns);
        }
    }

    private void damageAll() {
        damageRows(0, rows - 1);
    }

    /**
     * Fills cells for `count` requests. Request i sits at byte i * 16 (row, start column, cell
     * count) and gets the row's soft-wrap flag at byte 12; the cells follow one another from byte
     * 0x1000. Returns the number of cells written.
     */
    public int d(int count, ByteBuffer buffer) {
        int offset = CELL_AREA;
        int total = 0;
        for (int i = 0; i < count; i++) {
            int base = i * RECORD_BYTES;
            int row = buffer.getInt(base);
            int start = buffer.getInt(base + 4);
            int cells = buffer.getInt(base + 8);
            Row line = row >= 0 && row < rows ? screen[row] : null;
            buffer.putInt(base + 12, line != null && line.wrapped ? 1 : 0);
            for (int k = 0; k < cells; k++) {
                putCell(line, start + k, buffer, offset);
                offset += CELL_BYTES;
            }
            total += cells;
        }
        return total;
    }

    private void putCell(Row line, int col, ByteBuffer buffer, int offset) {
        for (int slot = 0; slot < 16; slot++) {
            buffer.putInt(offset + slot * 4, 0);
        }
        if (line == null || col < 0 || col >= columns) {
            buffer.putInt(offset + 64, 1);
            buffer.putInt(offset + 68, defaultFg);
            buffer.putInt(offset + 72, defaultBg);
            buffer.putInt(offset + 76, 0);
            return;
        }
        int width = line.width[col];
        if (width != 0) {
            buffer.putInt(offset, line.cp[col]);
            int[] marks = line.marks[col];
            if (marks != null) {
                for (int i = 0; i < marks.length && i < MAX_CODE_POINTS - 1; i++) {
                    buffer.putInt(offset + (i + 1) * 4, marks[i]);
                }
            }
        }
        int flags = line.attr[col];
        buffer.putInt(offset + 56, line.link[col]);
        buffer.putInt(offset + 64, width);
        buffer.putInt(offset + 68, color(line.fg[col], defaultFg, boldAsBright && (flags & BOLD) != 0));
        buffer.putInt(offset + 72, color(line.bg[col], defaultBg, false));
        buffer.putInt(offset + 76, line.link[col] != 0 ? flags | LINK : flags);
    }

    /**
     * Sets the 16 ANSI colours (normal then bright), the default foreground and background, and whether bold text
     * in one of the eight base colours is shown in the bright variant. Returns whether anything changed.
     */
    public boolean setColors(int[] ansi, int foreground, int background, boolean boldAsBright) {
        boolean same = Arrays.equals(Arrays.copyOf(palette, 16), ansi) && foreground == defaultFg && background == defaultBg
            && boldAsBright == this.boldAsBright;
        System.arraycopy(ansi, 0, palette, 0, 16);
        defaultFg = foreground;
        defaultBg = background;
        this.boldAsBright = boldAsBright;
        return !same;
    }

    /** Bold text (bright set) in one of the eight base colours is shown in the bright variant. */
    private int color(int value, int fallback, boolean bright) {
        if (value == DEFAULT) {
            return fallback;
        }
        if (value >= DIRECT) {
            return 0xFF000000 | value & 0xFFFFFF;
        }
        return palette[bright && value < 8 ? value + 8 : value];
    }

    /** Resizes both screens: columns are cut or padded, and rows that no longer fit above the cursor scroll off. */
    public void f(int newColumns, int newRows) {
        if (newColumns <= 0 || newRows <= 0) {
            throw new IllegalArgumentException("Terminal dimensions must be positive");
        }
        if (newColumns == columns && newRows == rows) {
            return;
        }
        boolean onAlt = screen == alt;
        int drop = Math.max(0, Math.min(rows - newRows, y - (newRows - 1)));
        if (!onAlt) {
            for (int i = 0; i < drop; i++) {
                listener.scrollOff();
                scrollRows(main, 0, rows - 1);
            }
        }
        main = resizeScreen(main, 0, newColumns, newRows);
        alt = resizeScreen(alt, onAlt ? drop : 0, newColumns, newRows);
        screen = onAlt ? alt : main;
        y -= drop;
        boolean[] oldTabs = tabs;
        int oldColumns = columns;
        columns = newColumns;
        rows = newRows;
        tabs = Arrays.copyOf(oldTabs, newColumns);
        resetTabs(Math.min(oldColumns, newColumns));
        damage = new int[newRows * 2];
        top = 0;
        bottom = newRows - 1;
        x = Math.min(x, newColumns - 1);
        y = Math.max(0, Math.min(y, newRows - 1));
        pendingWrap = false;
        if (saved != null) {
            saved[0] = Math.min(saved[0], newColumns - 1);
            saved[1] = Math.min(saved[1], newRows - 1);
        }
        damageAll();
    }

    private static Row[] resizeScreen(Row[] grid, int skip, int newColumns, int newRows) {
        Row[] result = new Row[newRows];
        for (int i = 0; i < newRows; i++) {
            int from = i + skip;
            result[i] = from < grid.length ? grid[from].resized(newColumns) : new Row(newColumns, DEFAULT);
        }
        return result;
    }

    /** Parses output of the remote side. */
    public void write(byte[] data, int off, int len) {
        for (int i = off; i < off + len; i++) {
            int b = data[i] & 0xFF;
            if (utf8Needed > 0) {
                if ((b & 0xC0) == 0x80) {
                    utf8Value = utf8Value << 6 | b & 0x3F;
                    if (--utf8Needed == 0) {
                        int cp = utf8Value;
                        if (cp < utf8Min || cp > 0x10FFFF || cp >= 0xD800 && cp < 0xE000) {
                            cp = 0xFFFD;
                        }
                        accept(cp);
                    }
                    continue;
                }
                utf8Needed = 0;
                accept(0xFFFD);
            }
            if (b < 0x80) {
                accept(b);
            } else if ((b & 0xE0) == 0xC0) {
                utf8Needed = 1;
                utf8Value = b & 0x1F;
                utf8Min = 0x80;
            } else if ((b & 0xF0) == 0xE0) {
                utf8Needed = 2;
                utf8Value = b & 0x0F;
                utf8Min = 0x800;
            } else if ((b & 0xF8) == 0xF0) {
                utf8Needed = 3;
                utf8Value = b & 0x07;
                utf8Min = 0x10000;
            } else {
                accept(0xFFFD);
            }
        }
    }

    private void accept(int c) {
        if (state == OSC || state == STRING_IGNORE) {
            string(c);
            return;
        }
        if (c == 0x1B) {
            state = ESCAPE;
            intermediate = 0;
            return;
        }
        if (c < 0x20 || c == 0x7F) {
            // Controls act in the middle of escape sequences too; CAN and SUB cancel them.
            if (c == 0x18 || c == 0x1A) {
                state = GROUND;
            } else {
                control(c);
            }
            return;
        }
        switch (state) {
            case ESCAPE:
            case ESCAPE_INTERMEDIATE:
                escape(c);
                break;
            case CSI:
                csiByte(c);
                break;
            case CSI_IGNORE:
                if (c >= 0x40 && c <= 0x7E) {
                    state = GROUND;
                }
                break;
            default:
                if (c >= 0x80 && c < 0xA0) {
                    return;
                }
                print(c);
        }
    }

    private void string(int c) {
        if (stringEscape) {
            stringEscape = false;
            if (c == '\\') {
                finishString();
                return;
            }
            finishString();
            accept(0x1B);
            accept(c);
            return;
        }
        if (c == 0x07) {
            finishString();
        } else if (c == 0x1B) {
            stringEscape = true;
        } else if (c == 0x18 || c == 0x1A) {
            state = GROUND;
        } else if (state == OSC && oscText.length() < 8192) {
            oscText.appendCodePoint(c);
        }
    }

    private void finishString() {
        if (state == OSC) {
            osc(oscText.toString());
        }
        oscText.setLength(0);
        state = GROUND;
    }

    private void osc(String text) {
        int semicolon = text.indexOf(';');
        String command = semicolon < 0 ? text : text.substring(0, semicolon);
        if (command.equals("8") && semicolon >= 0) {
            // OSC 8 ; params ; URI starts a link, an empty URI ends it.
            int second = text.indexOf(';', semicolon + 1);
            String uri = second < 0 ? "" : text.substring(second + 1);
            if (uri.isEmpty()) {
                link = 0;
            } else {
                int index = links.indexOf(uri);
                if (index < 0) {
                    links.add(uri);
                    index = links.size() - 1;
                }
                link = index + 1;
            }
        }
        // Titles (0, 1, 2) and the other commands have no reader here.
    }

    private void control(int c) {
        switch (c) {
            case 0x08:
                if (x > 0) {
                    x--;
                }
                pendingWrap = false;
                break;
            case 0x09:
                tab(1);
                break;
            case 0x0A:
            case 0x0B:
            case 0x0C:
                if (newlineMode) {
                    x = 0;
                }
                index();
                break;
            case 0x0D:
                x = 0;
                pendingWrap = false;
                break;
            case 0x0E:
                shift = 1;
                break;
            case 0x0F:
                shift = 0;
                break;
            default:
                // BEL and the rest of C0 have no visible effect on the grid.
                break;
        }
    }

    private void escape(int c) {
        if (c >= 0x20 && c <= 0x2F) {
            intermediate = c;
            state = ESCAPE_INTERMEDIATE;
            return;
        }
        state = GROUND;
        if (intermediate != 0) {
            if (intermediate == '(' || intermediate == ')') {
                charsets[intermediate == '(' ? 0 : 1] = c;
            }
            return;
        }
        switch (c) {
            case '[':
                state = CSI;
                paramCount = 0;
                paramStarted = false;
                privateMarker = 0;
                intermediate = 0;
                Arrays.fill(params, 0);
                Arrays.fill(subParam, false);
                break;
            case ']':
                state = OSC;
                oscText.setLength(0);
                stringEscape = false;
                break;
            case 'P':
            case 'X':
            case '^':
            case '_':
                state = STRING_IGNORE;
                stringEscape = false;
                break;
            case '7':
                saveCursor();
                break;
            case '8':
                restoreCursor();
                break;
            case 'D':
                index();
                break;
            case 'E':
                x = 0;
                index();
                break;
            case 'H':
                tabs[Math.min(x, columns - 1)] = true;
                break;
            case 'M':
                reverseIndex();
                break;
            case 'c':
                reset();
                break;
            case '=':
                keypadApp = true;
                break;
            case '>':
                keypadApp = false;
                break;
            default:
                break;
        }
    }

    private void csiByte(int c) {
        if (c >= '0' && c <= '9') {
            if (paramCount == 0) {
                paramCount = 1;
            }
            int i = paramCount - 1;
            params[i] = Math.min(params[i] * 10 + (c - '0'), 65535);
            paramStarted = true;
        } else if (c == ';' || c == ':') {
            if (paramCount == 0) {
                paramCount = 1;
            }
            if (paramCount < params.length) {
                subParam[paramCount] = c == ':';
                paramCount++;
            }
            paramStarted = true;
        } else if (c >= '<' && c <= '?') {
            if (paramStarted || privateMarker != 0) {
                state = CSI_IGNORE;
            } else {
                privateMarker = c;
            }
        } else if (c >= 0x20 && c <= 0x2F) {
            intermediate = c;
        } else if (c >= 0x40 && c <= 0x7E) {
            state = GROUND;
            csi(c);
        } else {
            state = CSI_IGNORE;
        }
    }

    private int param(int i, int fallback) {
        return i < paramCount && params[i] != 0 ? params[i] : fallback;
    }

    private void csi(int c) {
        int n = param(0, 1);
        if (privateMarker == '?') {
            if (c == 'h' || c == 'l') {
                for (int i = 0; i < Math.max(paramCount, 1); i++) {
                    privateMode(params[i], c == 'h');
                }
            }
            return;
        }
        if (privateMarker == '>') {
            if (c == 'c') {
                reply("\u001b[>0;10;1c");
            }
            return;
        }
        if (privateMarker != 0) {
            return;
        }
        if (intermediate == '!' && c == 'p') {
            softReset();
            return;
        }
        if (intermediate != 0) {
            return;
        }
        switch (c) {
            case '@':
                insertCells(n);
                break;
            case 'A':
                cursorUp(n);
                break;
            case 'B':
            case 'e':
                cursorDown(n);
                break;
            case 'C':
            case 'a':
                moveTo(x + n, y);
                break;
            case 'D':
                moveTo(Math.min(x, columns - 1) - n, y);
                break;
            case 'E':
                cursorDown(n);
                x = 0;
                break;
            case 'F':
                cursorUp(n);
                x = 0;
                break;
            case 'G':
            case '`':
                moveTo(n - 1, y);
                break;
            case 'H':
            case 'f':
                moveTo(param(1, 1) - 1, (originMode ? top : 0) + n - 1);
                break;
            case 'I':
                tab(n);
                break;
            case 'J':
                eraseDisplay(param(0, 0));
                break;
            case 'K':
                eraseLine(param(0, 0));
                break;
            case 'L':
                insertLines(n);
                break;
            case 'M':
                deleteLines(n);
                break;
            case 'P':
                deleteCells(n);
                break;
            case 'S':
                for (int i = 0; i < n; i++) {
                    scrollUp();
                }
                break;
            case 'T':
                for (int i = 0; i < n; i++) {
                    scrollDown();
                }
                break;
            case 'X':
                eraseCells(n);
                break;
            case 'Z':
                backTab(n);
                break;
            case 'b':
                if (lastPrinted >= 0) {
                    for (int i = 0; i < Math.min(n, columns * rows); i++) {
                        print(lastPrinted);
                    }
                }
                break;
            case 'c':
                reply("\u001b[?1;2c");
                break;
            case 'd':
                moveTo(x, (originMode ? top : 0) + n - 1);
                break;
            case 'g':
                if (param(0, 0) == 0) {
                    tabs[Math.min(x, columns - 1)] = false;
                } else if (param(0, 0) == 3) {
                    Arrays.fill(tabs, false);
                }
                break;
            case 'h':
            case 'l':
                for (int i = 0; i < Math.max(paramCount, 1); i++) {
                    if (params[i] == 4) {
                        insertMode = c == 'h';
                    } else if (params[i] == 20) {
                        newlineMode = c == 'h';
                    }
                }
                break;
            case 'm':
                sgr();
                break;
            case 'n':
                if (param(0, 0) == 5) {
                    reply("\u001b[0n");
                } else if (param(0, 0) == 6) {
                    reply("\u001b[" + (y - (originMode ? top : 0) + 1) + ";" + (Math.min(x, columns - 1) + 1) + "R");
                }
                break;
            case 'r': {
                int newTop = param(0, 1) - 1;
                int newBottom = param(1, rows) - 1;
                newBottom = Math.min(newBottom, rows - 1);
                if (newTop < newBottom) {
                    top = newTop;
                    bottom = newBottom;
                    moveTo(0, originMode ? top : 0);
                }
                break;
            }
            case 's':
                saveCursor();
                break;
            case 'u':
                restoreCursor();
                break;
            default:
                break;
        }
    }

    private void privateMode(int mode, boolean on) {
        switch (mode) {
            case 1:
                cursorKeysApp = on;
                break;
            case 6:
                originMode = on;
                moveTo(0, on ? top : 0);
                break;
            case 7:
                autowrap = on;
                break;
            case 25:
                cursorVisible = on;
                break;
            case 47:
            case 1047:
                switchScreen(on, mode == 1047);
                break;
            case 1049:
                if (on) {
                    saveCursor();
                    switchScreen(true, true);
                } else {
                    switchScreen(false, false);
                    restoreCursor();
                }
                break;
            case 66:
                keypadApp = on;
                break;
            case 1000:
            case 1002:
            case 1003:
                mouseMode = on ? mode : 0;
                break;
            case 1006:
                mouseSgr = on;
                break;
            case 2004:
                bracketedPaste = on;
                break;
            default:
                break;
        }
    }

    private void switchScreen(boolean toAlt, boolean clear) {
        if (toAlt && screen != alt) {
            screen = alt;
            if (clear) {
                for (Row row : alt) {
                    row.erase(0, columns, DEFAULT);
                    row.wrapped = false;
                }
            }
        } else if (!toAlt && screen != main) {
            screen = main;
        } else {
            return;
        }
        damageAll();
    }

    private void sgr() {
        if (paramCount == 0) {
            resetPen();
            return;
        }
        for (int i = 0; i < paramCount; i++) {
            int p = params[i];
            boolean hasSub = i + 1 < paramCount && subParam[i + 1];
            switch (p) {
                case 0:
                    resetPen();
                    break;
                case 1:
                    attr |= BOLD;
                    break;
                case 2:
                    attr |= DIM;
                    break;
                case 3:
                    attr |= ITALIC;
                    break;
                case 4: {
                    int style = hasSub ? Math.min(params[i + 1], 3) : 1;
                    attr = attr & ~(3 << UNDERLINE_SHIFT) | style << UNDERLINE_SHIFT;
                    break;
                }
                case 5:
                case 6:
                    attr |= BLINK;
                    break;
                case 7:
                    attr |= REVERSE;
                    break;
                case 8:
                    attr |= CONCEAL;
                    break;
                case 9:
                    attr |= STRIKE;
                    break;
                case 21:
                    attr = attr & ~(3 << UNDERLINE_SHIFT) | 2 << UNDERLINE_SHIFT;
                    break;
                case 22:
                    attr &= ~(BOLD | DIM);
                    break;
                case 23:
                    attr &= ~ITALIC;
                    break;
                case 24:
                    attr &= ~(3 << UNDERLINE_SHIFT);
                    break;
                case 25:
                    attr &= ~BLINK;
                    break;
                case 27:
                    attr &= ~REVERSE;
                    break;
                case 28:
                    attr &= ~CONCEAL;
                    break;
                case 29:
                    attr &= ~STRIKE;
                    break;
                case 38:
                case 48: {
                    int[] out = new int[1];
                    int used = extendedColor(i + 1, out);
                    if (out[0] != Integer.MIN_VALUE) {
                        if (p == 38) {
                            fg = out[0];
                        } else {
                            bg = out[0];
                        }
                    }
                    i += used;
                    break;
                }
                case 39:
                    fg = DEFAULT;
                    break;
                case 49:
                    bg = DEFAULT;
                    break;
                default:
                    if (p >= 30 && p <= 37) {
                        fg = p - 30;
                    } else if (p >= 40 && p <= 47) {
                        bg = p - 40;
                    } else if (p >= 90 && p <= 97) {
                        fg = p - 90 + 8;
                    } else if (p >= 100 && p <= 107) {
                        bg = p - 100 + 8;
                    }
                    break;
            }
            // Sub-parameters that were not consumed above belong to this attribute.
            while (i + 1 < paramCount && subParam[i + 1]) {
                i++;
            }
        }
    }

    /** Reads "5;n" or "2;r;g;b" (also with colons and an optional colour space id); returns the parameters used. */
    private int extendedColor(int i, int[] out) {
        out[0] = Integer.MIN_VALUE;
        if (i >= paramCount) {
            return 0;
        }
        boolean colon = subParam[i];
        int kind = params[i];
        if (kind == 5 && i + 1 < paramCount) {
            out[0] = Math.min(params[i + 1], 255);
            return 2;
        }
        if (kind == 2) {
            int first = i + 1;
            // The colon form may carry a colour space id before r:g:b.
            if (colon && i + 4 < paramCount && subParam[i + 4]) {
                first++;
            }
            if (first + 2 < paramCount) {
                int r = Math.min(params[first], 255);
                int g = Math.min(params[first + 1], 255);
                int b = Math.min(params[first + 2], 255);
                out[0] = DIRECT | r << 16 | g << 8 | b;
                return first + 3 - i;
            }
        }
        return 1;
    }

    private void resetPen() {
        fg = DEFAULT;
        bg = DEFAULT;
        attr = 0;
    }

    private void print(int c) {
        int set = charsets[shift];
        if (set == '0' && c >= 0x5F && c <= 0x7E) {
            c = "\u00a0\u25c6\u2592\u2409\u240c\u240d\u240a\u00b0\u00b1\u2424\u240b\u2518\u2510\u250c\u2514\u253c\u23ba\u23bb\u2500\u23bc\u23bd\u251c\u2524\u2534\u252c\u2502\u2264\u2265\u03c0\u2260\u00a3\u00b7".charAt(c - 0x5F);
        }
        int width = width(c);
        if (width == 0) {
            combine(c);
            return;
        }
        if (width == 2 && columns < 2) {
            width = 1;
        }
        lastPrinted = c;
        if (pendingWrap && autowrap) {
            screen[y].wrapped = true;
            x = 0;
            index();
        }
        pendingWrap = false;
        Row row = screen[y];
        if (width == 2 && x == columns - 1) {
            if (autowrap) {
                clearWide(row, x, 1);
                row.erase(x, x + 1, bg);
                damage(y, x, x + 1);
                row.wrapped = true;
                x = 0;
                index();
                row = screen[y];
            } else {
                x = columns - 2;
            }
        }
        if (insertMode) {
            shiftRight(row, x, width);
            row.erase(x, x + width, bg);
        }
        clearWide(row, x, width);
        row.cp[x] = c;
        row.marks[x] = null;
        row.fg[x] = fg;
        row.bg[x] = bg;
        row.attr[x] = attr;
        row.link[x] = link;
        row.width[x] = (byte) width;
        if (width == 2) {
            row.cp[x + 1] = 0;
            row.marks[x + 1] = null;
            row.fg[x + 1] = fg;
            row.bg[x + 1] = bg;
            row.attr[x + 1] = attr;
            row.link[x + 1] = link;
            row.width[x + 1] = 0;
        }
        damage(y, x, insertMode ? columns : x + width);
        x += width;
        if (x >= columns) {
            x = columns - 1;
            pendingWrap = autowrap;
        }
    }

    /** Blanks the other half of any wide character that cells x .. x+width-1 partly overwrite. */
    private void clearWide(Row row, int at, int width) {
        if (row.width[at] == 0 && at > 0) {
            row.erase(at - 1, at, row.bg[at - 1]);
            damage(y, at - 1, at);
        }
        int end = at + width - 1;
        if (end < columns && row.width[end] == 2 && end + 1 < columns) {
            row.erase(end + 1, end + 2, row.bg[end + 1]);
            damage(y, end + 1, end + 2);
        }
    }

    private void combine(int c) {
        int col = pendingWrap ? x : x - 1;
        if (col < 0) {
            return;
        }
        Row row = screen[y];
        if (row.width[col] == 0 && col > 0) {
            col--;
        }
        if (row.cp[col] == 0) {
            return;
        }
        int[] marks = row.marks[col];
        if (marks == null) {
            row.marks[col] = new int[] {c};
        } else if (marks.length < MAX_CODE_POINTS - 1) {
            int[] more = Arrays.copyOf(marks, marks.length + 1);
            more[marks.length] = c;
            row.marks[col] = more;
        }
        damage(y, col, col + 2);
    }

    /** Display width of a code point: 0 for combining marks and joiners, 2 for wide and emoji characters. */
    static int width(int c) {
        if (c == 0x200D || c >= 0xFE00 && c <= 0xFE0F || c >= 0xE0100 && c <= 0xE01EF || c == 0x200B
            || c >= 0x1F3FB && c <= 0x1F3FF) {
            return 0;
        }
        int type = Character.getType(c);
        if (type == Character.NON_SPACING_MARK || type == Character.ENCLOSING_MARK || type == Character.FORMAT) {
            return 0;
        }
        if (c >= 0x1100 && c <= 0x115F || c == 0x2329 || c == 0x232A || c >= 0x231A && c <= 0x231B
            || c >= 0x23E9 && c <= 0x23EC || c == 0x23F0 || c == 0x23F3 || c >= 0x25FD && c <= 0x25FE
            || c >= 0x2614 && c <= 0x2615 || c >= 0x2648 && c <= 0x2653 || c == 0x267F || c == 0x2693
            || c == 0x26A1 || c >= 0x26AA && c <= 0x26AB || c >= 0x26BD && c <= 0x26BE || c >= 0x26C4 && c <= 0x26C5
            || c == 0x26CE || c == 0x26D4 || c == 0x26EA || c >= 0x26F2 && c <= 0x26F5 || c == 0x26FA || c == 0x26FD
            || c == 0x2705 || c >= 0x270A && c <= 0x270B || c == 0x2728 || c == 0x274C || c == 0x274E
            || c >= 0x2753 && c <= 0x2755 || c == 0x2757 || c >= 0x2795 && c <= 0x2797 || c == 0x27B0 || c == 0x27BF
            || c >= 0x2B1B && c <= 0x2B1C || c == 0x2B50 || c == 0x2B55
            || c >= 0x2E80 && c <= 0x303E || c >= 0x3041 && c <= 0x33FF || c >= 0x3400 && c <= 0x4DBF
            || c >= 0x4E00 && c <= 0x9FFF || c >= 0xA000 && c <= 0xA4CF || c >= 0xA960 && c <= 0xA97F
            || c >= 0xAC00 && c <= 0xD7A3 || c >= 0xF900 && c <= 0xFAFF || c >= 0xFE10 && c <= 0xFE19
            || c >= 0xFE30 && c <= 0xFE6F || c >= 0xFF00 && c <= 0xFF60 || c >= 0xFFE0 && c <= 0xFFE6
            || c >= 0x16FE0 && c <= 0x18AFF || c >= 0x1B000 && c <= 0x1B2FF || c == 0x1F004 || c == 0x1F0CF
            || c == 0x1F18E || c >= 0x1F191 && c <= 0x1F19A || c >= 0x1F200 && c <= 0x1F251
            || c >= 0x1F300 && c <= 0x1F64F && !(c >= 0x1F321 && c <= 0x1F32C) && c != 0x1F336 && c != 0x1F37D
            || c >= 0x1F680 && c <= 0x1F6FF || c >= 0x1F7E0 && c <= 0x1F7EB || c >= 0x1F90C && c <= 0x1F9FF
            || c >= 0x1FA70 && c <= 0x1FAFF || c >= 0x20000 && c <= 0x3FFFD) {
            return 2;
        }
        return 1;
    }

    private void index() {
        if (y == bottom) {
            scrollUp();
        } else if (y < rows - 1) {
            y++;
        }
        pendingWrap = false;
    }

    private void reverseIndex() {
        if (y == top) {
            scrollDown();
        } else if (y > 0) {
            y--;
        }
        pendingWrap = false;
    }

    /** Scrolls the region up one row; on the main screen with a full-height region the top row goes to scrollback. */
    private void scrollUp() {
        if (screen == main && top == 0 && bottom == rows - 1) {
            listener.scrollOff();
        }
        scrollRows(screen, top, bottom);
    }

    private void scrollRows(Row[] grid, int from, int to) {
        Row first = grid[from];
        System.arraycopy(grid, from + 1, grid, from, to - from);
        first.erase(0, columns, bg);
        first.wrapped = false;
        grid[to] = first;
        if (grid == screen) {
            damageRows(from, to);
        }
    }

    private void scrollDown() {
        Row last = screen[bottom];
        System.arraycopy(screen, top, screen, top + 1, bottom - top);
        last.erase(0, columns, bg);
        last.wrapped = false;
        screen[top] = last;
        damageRows(top, bottom);
    }

    private void insertLines(int n) {
        if (y < top || y > bottom) {
            return;
        }
        int saveTop = top;
        top = y;
        for (int i = 0; i < Math.min(n, bottom - y + 1); i++) {
            scrollDown();
        }
        top = saveTop;
        x = 0;
        pendingWrap = false;
    }

    private void deleteLines(int n) {
        if (y < top || y > bottom) {
            return;
        }
        for (int i = 0; i < Math.min(n, bottom - y + 1); i++) {
            scrollRows(screen, y, bottom);
        }
        x = 0;
        pendingWrap = false;
    }

    private void shiftRight(Row row, int at, int n) {
        // A wide character split by the insertion point is blanked rather than torn apart.
        if (row.width[at] == 0 && at > 0) {
            row.erase(at - 1, at + 1, row.bg[at]);
            damage(y, at - 1, at);
        }
        for (int i = columns - 1; i >= at + n; i--) {
            row.copyCell(i - n, row, i);
        }
        if (row.width[columns - 1] == 2) {
            row.erase(columns - 1, columns, row.bg[columns - 1]);
        }
    }

    private void insertCells(int n) {
        int at = Math.min(x, columns - 1);
        n = Math.min(n, columns - at);
        Row row = screen[y];
        shiftRight(row, at, n);
        row.erase(at, at + n, bg);
        damage(y, at, columns);
        pendingWrap = false;
    }

    private void deleteCells(int n) {
        int at = Math.min(x, columns - 1);
        n = Math.min(n, columns - at);
        Row row = screen[y];
        clearWide(row, at, n);
        for (int i = at; i + n < columns; i++) {
            row.copyCell(i + n, row, i);
        }
        row.erase(columns - n, columns, bg);
        if (row.width[at] == 0) {
            row.erase(at, at + 1, bg);
        }
        damage(y, at, columns);
        pendingWrap = false;
    }

    private void eraseCells(int n) {
        int at = Math.min(x, columns - 1);
        int end = Math.min(columns, at + n);
        Row row = screen[y];
        clearWide(row, at, end - at);
        row.erase(at, end, bg);
        damage(y, at, end);
        pendingWrap = false;
    }

    private void eraseLine(int mode) {
        Row row = screen[y];
        int at = Math.min(x, columns - 1);
        int from = mode == 0 ? at : 0;
        int to = mode == 1 ? at + 1 : columns;
        clearWide(row, from, to - from);
        row.erase(from, to, bg);
        if (mode != 1) {
            row.wrapped = false;
        }
        damage(y, from, to);
        pendingWrap = false;
    }

    private void eraseDisplay(int mode) {
        if (mode == 3) {
            if (screen == main) {
                listener.scrollbackCleared();
            }
            return;
        }
        int saveY = y;
        if (mode == 0) {
            eraseLine(0);
            for (int row = y + 1; row < rows; row++) {
                screen[row].erase(0, columns, bg);
                screen[row].wrapped = false;
            }
            damageRows(y + 1, rows - 1);
        } else if (mode == 1) {
            eraseLine(1);
            for (int row = 0; row < y; row++) {
                screen[row].erase(0, columns, bg);
                screen[row].wrapped = false;
            }
            damageRows(0, y - 1);
        } else if (mode == 2) {
            for (Row row : screen) {
                row.erase(0, columns, bg);
                row.wrapped = false;
            }
            damageAll();
        }
        y = saveY;
        pendingWrap = false;
    }

    private void tab(int n) {
        int col = Math.min(x, columns - 1);
        for (int i = 0; i < n && col < columns - 1; i++) {
            col++;
            while (col < columns - 1 && !tabs[col]) {
                col++;
            }
        }
        x = col;
        pendingWrap = false;
    }

    private void backTab(int n) {
        int col = Math.min(x, columns - 1);
        for (int i = 0; i < n && col > 0; i++) {
            col--;
            while (col > 0 && !tabs[col]) {
                col--;
            }
        }
        x = col;
        pendingWrap = false;
    }

    private void cursorUp(int n) {
        int limit = y >= top ? top : 0;
        y = Math.max(limit, y - n);
        pendingWrap = false;
    }

    private void cursorDown(int n) {
        int limit = y <= bottom ? bottom : rows - 1;
        y = Math.min(limit, y + n);
        pendingWrap = false;
    }

    private void moveTo(int col, int row) {
        x = Math.max(0, Math.min(col, columns - 1));
        int minRow = originMode ? top : 0;
        int maxRow = originMode ? bottom : rows - 1;
        y = Math.max(minRow, Math.min(row, maxRow));
        pendingWrap = false;
    }

    private void saveCursor() {
        saved = new int[] {x, y, fg, bg, attr, originMode ? 1 : 0, charsets[0], charsets[1], shift, pendingWrap ? 1 : 0};
    }

    private void restoreCursor() {
        if (saved == null) {
            moveTo(0, 0);
            resetPen();
            return;
        }
        x = Math.min(saved[0], columns - 1);
        y = Math.min(saved[1], rows - 1);
        fg = saved[2];
        bg = saved[3];
        attr = saved[4];
        originMode = saved[5] != 0;
        charsets[0] = saved[6];
        charsets[1] = saved[7];
        shift = saved[8];
        pendingWrap = saved[9] != 0;
    }

    private void softReset() {
        resetPen();
        cursorVisible = true;
        insertMode = false;
        originMode = false;
        autowrap = true;
        cursorKeysApp = false;
        keypadApp = false;
        top = 0;
        bottom = rows - 1;
        charsets[0] = 'B';
        charsets[1] = 'B';
        shift = 0;
        saved = null;
        pendingWrap = false;
    }

    private void reset() {
        softReset();
        screen = main;
        for (Row row : main) {
            row.erase(0, columns, DEFAULT);
            row.wrapped = false;
        }
        for (Row row : alt) {
            row.erase(0, columns, DEFAULT);
            row.wrapped = false;
        }
        resetTabs(0);
        newlineMode = false;
        bracketedPaste = false;
        mouseMode = 0;
        mouseSgr = false;
        link = 0;
        x = 0;
        y = 0;
        damageAll();
    }

    private void reply(String text) {
        listener.output(text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Pastes text: line ends become CR, and while the remote side asked for bracketed paste the
     * text is wrapped in ESC [200~ ... ESC [201~ with any ESC inside it removed, so the paste
     * cannot end the bracket early.
     */
    public void e(byte[] text) {
        String s = new String(text, StandardCharsets.UTF_8).replace("\r\n", "\r").replace('\n', '\r');
        if (bracketedPaste) {
            s = "\u001b[200~" + s.replace("\u001b", "") + "\u001b[201~";
        }
        reply(s);
    }

    /** With mouse tracking on the wheel is reported as buttons 64 and 65; otherwise it moves the cursor up or down. */
    public void mouseWheel(int row, int col, boolean up) {
        if (mouseMode == 0) {
            p(0, up ? 5 : 6);
            return;
        }
        int button = up ? 64 : 65;
        if (mouseSgr) {
            reply("\u001b[<" + button + ";" + (col + 1) + ";" + (row + 1) + "M");
        } else {
            byte[] event = {0x1b, '[', 'M', (byte) (32 + button), (byte) Math.min(255, 33 + col), (byte) Math.min(255, 33 + row)};
            listener.output(event);
        }
    }

    /**
     * Encodes a character typed with modifiers (1 Shift, 2 Alt, 4 Ctrl): Ctrl maps letters and
     * @[\]^_ to C0 controls, Alt prefixes ESC.
     */
    public void w(int modifiers, int c) {
        if ((modifiers & 4) != 0) {
            if (c >= 'a' && c <= 'z' || c >= '@' && c <= '_') {
                c &= 0x1F;
            } else if (c == ' ' || c == '2') {
                c = 0;
            } else if (c >= '3' && c <= '7') {
                c = c - '3' + 0x1B;
            } else if (c == '8' || c == '?') {
                c = 0x7F;
            } else if (c == '/') {
                c = 0x1F;
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if ((modifiers & 2) != 0) {
            out.write(0x1B);
        }
        byte[] encoded = new String(Character.toChars(c)).getBytes(StandardCharsets.UTF_8);
        out.write(encoded, 0, encoded.length);
        listener.output(out.toByteArray());
    }

    /**
     * Encodes a special key: 1 Enter, 2 Tab, 3 Backspace, 4 Escape, 5-8 Up, Down, Left, Right,
     * 9 Insert, 10 Delete, 11 Home, 12 End, 13 Page Up, 14 Page Down, 257-268 F1-F12, 512-529 the
     * keypad (0-9, / * - + . , Enter =). Modifier bits are those of w().
     */
    public void p(int modifiers, int key) {
        String alt = (modifiers & 2) != 0 ? "\u001b" : "";
        String mod = modifiers != 0 ? ";" + (modifiers + 1) : "";
        String s;
        switch (key) {
            case 1:
                s = alt + (newlineMode ? "\r\n" : "\r");
                break;
            case 2:
                s = (modifiers & 1) != 0 ? "\u001b[Z" : alt + "\t";
                break;
            case 3:
                s = alt + ((modifiers & 4) != 0 ? "\b" : "\u007f");
                break;
            case 4:
                s = alt + "\u001b";
                break;
            case 5:
            case 6:
            case 7:
            case 8:
            case 11:
            case 12: {
                char letter = key == 11 ? 'H' : key == 12 ? 'F' : "ABDC".charAt(key - 5);
                s = modifiers != 0 ? "\u001b[1" + mod + letter : (cursorKeysApp ? "\u001bO" : "\u001b[") + letter;
                break;
            }
            case 9:
            case 10:
            case 13:
            case 14: {
                int code = key == 9 ? 2 : key == 10 ? 3 : key == 13 ? 5 : 6;
                s = "\u001b[" + code + mod + "~";
                break;
            }
            default:
                if (key >= 257 && key <= 260) {
                    char letter = (char) ('P' + key - 257);
                    s = modifiers != 0 ? "\u001b[1" + mod + letter : "\u001bO" + letter;
                } else if (key >= 261 && key <= 268) {
                    int[] codes = {15, 17, 18, 19, 20, 21, 23, 24};
                    s = "\u001b[" + codes[key - 261] + mod + "~";
                } else if (key >= 512 && key <= 529) {
                    String plain = "0123456789/*-+.,\r=";
                    String app = "pqrstuvwxyojmknlMX";
                    int i = key - 512;
                    s = keypadApp ? "\u001bO" + app.charAt(i) : String.valueOf(plain.charAt(i));
                } else {
                    return;
                }
                break;
        }
        reply(s);
    }
}
