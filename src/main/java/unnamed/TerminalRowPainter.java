/*
 * Rebuilds terminal row lines from cell data delivered in a ByteBuffer, one call per run of cells.
 * Between calls for the same row, cacheHolder keeps the partly built line. Each call compares the
 * incoming cells with the TerminalLine stored for the row in a0, and starts a TextRunBuilder only
 * at the first run that differs; later runs for that row are appended to it. When a run ends at
 * the row's entry in Z, the rest of the old line is copied and semantic segments are filtered. The
 * row's line is then replaced under the monitor of v if anything changed. attach installs a
 * painter that creates one instance per refresh.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.connectbot.terminal.a;
import kotlin.jvm.functions.Function6;
import kotlin.Unit;

public final class TerminalRowPainter implements Function6 {
    public final a terminal;
    /**
     * Holds the TextRunBuilder for the row being rebuilt, or null while no difference has been
     * found; reset to null when a row is finished.
     */
    public final ValueHolder cacheHolder;
    /**
     * callbacksHolder holds a list of ClickRanges and selectionHolder a set of row keys; both are
     * read only when a row is finished.
     */
    public final ValueHolder callbacksHolder;
    public final ValueHolder selectionHolder;

    public TerminalRowPainter(a terminal, ValueHolder cacheHolder, ValueHolder callbacksHolder, ValueHolder selectionHolder) {
        this.terminal = terminal;
        this.cacheHolder = cacheHolder;
        this.callbacksHolder = callbacksHolder;
        this.selectionHolder = selectionHolder;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6) {
        a terminal = this.terminal;
        ValueHolder cacheHolder = this.cacheHolder;
        ValueHolder callbacksHolder = this.callbacksHolder;
        ValueHolder selectionHolder = this.selectionHolder;
        // The six arguments are: row, first column, cell count, cell buffer, byte offset of the
        // first cell, and whether the row is soft wrapped.
        Integer rowKey = (Integer) p1;
        int row = rowKey;
        int startCol = (Integer) p2;
        int cellCount = (Integer) p3;
        ByteBuffer byteBuffer = (ByteBuffer) p4;
        int bufferOffset = (Integer) p5;
        boolean softWrapped = (Boolean) p6;
        TextRun cells = ((TerminalLine) terminal.a0.get(row)).cells;
        // Start a rebuilt row only when the incoming cells differ from the current ones.
        unchanged: {
            if (cacheHolder.value == null) {
                changed: {
                    // A line whose flag count differs from terminal.H, or a run that does not fit
                    // inside the line, is treated as changed without reading the buffer.
                    if (cells.flags.length == terminal.H) {
                        int[] advances = cells.advances;
                        int[] starts = cells.starts;
                        if (startCol >= 0 && cellCount <= cells.flags.length - startCol) {
                            nextCell: for (int cell = 0; cell < cellCount; cell++) {
                                int col = startCol + cell;
                                // Each cell in the buffer takes 80 bytes.
                                int base = cell * 80 + bufferOffset;
                                // Style id and flags are checked first. A cell with style id 0
                                // then counts as equal without checking extras, colours or text.
                                if (cells.getStyleId(col) != byteBuffer.getInt(base + 64) || cells.getFlags(col) != byteBuffer.getInt(base + 76)) {
                                    break changed;
                                }
                                if (cells.getStyleId(col) != 0) {
                                    // A cell marked with an extra must hold the same id in
                                    // attributes as the buffer has at offset 56; a missing
                                    // attribute counts as a difference.
                                    if (cells.hasExtra(col)) {
                                        Integer extraId = (Integer) cells.attributes.get(col);
                                        int expectedId = byteBuffer.getInt(base + 56);
                                        if (extraId == null || extraId.intValue() != expectedId) {
                                            break changed;
                                        }
                                    }
                                    int colorIndex = col << 1;
                                    // Both colour words are compared with the top byte of the
                                    // buffer values forced to 0xff, so buffer colours match
                                    // regardless of their top byte.
                                    if (advances[colorIndex] == (byteBuffer.getInt(base + 68) | 0xff000000)
                                            && advances[colorIndex + 1] == (byteBuffer.getInt(base + 72) | 0xff000000)) {
                                        int charIndex = starts[col];
                                        int codePointIndex = 0;
                                        while (true) {
                                            // Up to 16 code points per cell are read from offsets
                                            // 0 to 60. After the first, a 0 ends the list; a first
                                            // code point of 0 stands for a space.
                                            if (codePointIndex < 16) {
                                                int codePoint = byteBuffer.getInt(base + (codePointIndex << 2));
                                                if (codePointIndex <= 0 || codePoint != 0) {
                                                    if (codePoint == 0) {
                                                        codePoint = 32;
                                                    } else if (codePoint < 0 || codePoint >= 1114112 || 55296 <= codePoint && codePoint < 57344) {
                                                        // Negative values, values of 0x110000 and above, and
                                                        // surrogates are compared as U+FFFD.
                                                        codePoint = 65533;
                                                    }
                                                    int end = starts[col + 1];
                                                    // Each code point must match the next one in the
                                                    // cell's slice of cells.text, from starts[col] to
                                                    // starts[col+1].
                                                    if (charIndex < end && Character.codePointAt(cells.text, charIndex, end) == codePoint) {
                                                        charIndex += Character.charCount(codePoint);
                                                        codePointIndex++;
                                                        continue;
                                                    }
                                                    break;
                                                }
                                            }
                                            // The cell matches only if its stored text is used up
                                            // exactly. For example, a buffer of A,0 against stored
                                            // "AB" stops with charIndex one short of the end, so
                                            // the row counts as changed.
                                            if (charIndex != starts[col + 1]) {
                                                break;
                                            }
                                            continue nextCell;
                                        }
                                    }
                                    break changed;
                                }
                            }
                            // Every cell of the run matched, so no builder is started and the
                            // stored line is kept.
                            break unchanged;
                        }
                    }
                }
                // At the first differing run, the builder starts with a copy of columns 0 to
                // startCol of the current line, and the buffer cells are appended after it.
                TextRunBuilder builder = new TextRunBuilder(terminal.H);
                builder.copyRange(cells, 0, startCol);
                cacheHolder.value = builder;
            }
        }
        TextRunBuilder builder2 = (TextRunBuilder) cacheHolder.value;
        // Once a builder exists, later runs of the same row are written without comparison.
        if (builder2 != null) {
            builder2.write(byteBuffer, bufferOffset, cellCount);
        }
        int endCol = startCol + cellCount;
        // The row is finished when the run ends at Z[row*2+1]; for row 3 that is Z[7].
        if (endCol == terminal.Z[(row << 1) + 1]) {
            TextRunBuilder destRun = (TextRunBuilder) cacheHolder.value;
            if (destRun != null) {
                // Columns from endCol up to H are copied from the old line before the new one is
                // built.
                if (endCol < terminal.H) {
                    destRun.copyRange(cells, endCol, terminal.H);
                }
                cells = destRun.build();
            }
            List clickRanges = (List) callbacksHolder.value;
            boolean isSelected = ((Set) selectionHolder.value).contains(rowKey);
            synchronized (terminal.v) {
                TerminalLine terminalLine = (TerminalLine) terminal.a0.get(row);
                List segments = terminalLine.semanticSegments;
                List kept;
                if (segments.isEmpty()) {
                    kept = segments;
                } else if (isSelected) {
                    ArrayList filtered = new ArrayList<>();
                    kept = filtered;
                    Iterator iterator = segments.iterator();
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        SemanticSegment segment = (SemanticSegment) next;
                        if (segment.end <= cells.flags.length && (!isSelected || SemanticSegment.shouldKeepSegment(terminal, row, segment, cells))) {
                            filtered.add(next);
                        }
                    }
                } else {
                    // Otherwise, a segment ending within the line is dropped if it overlaps the
                    // columns of any enabled click range covering this row. With a range on rows 2
                    // to 5 and columns 4 to 9, on row 3 a segment at 8 to 12 is dropped and one at
                    // 10 to 12 is kept.
                    ArrayList filtered = new ArrayList<>();
                    Iterator iterator = segments.iterator();
                    nextSegment: while (iterator.hasNext()) {
                        Object next = iterator.next();
                        SemanticSegment segment = (SemanticSegment) next;
                        if (segment.end <= cells.flags.length) {
                            if (clickRanges == null || !clickRanges.isEmpty()) {
                                for (ClickRanges range : (List<ClickRanges>) clickRanges) {
                                    if (!range.disabled && row >= range.firstRow && row < range.lastRow) {
                                        int rangeStart = range.startCol;
                                        int rangeEnd = range.endCol;
                                        if (segment.start < rangeEnd && rangeStart < segment.end) {
                                            continue nextSegment;
                                        }
                                    }
                                }
                            }
                            filtered.add(next);
                        }
                    }
                    kept = filtered;
                }
                SemanticSegment.applySegments(terminal, row, kept);
                // The line is replaced only when the cells object, the wrap flag or the kept
                // segments differ, so an unchanged row keeps its TerminalLine instance.
                if (cells != terminalLine.cells || softWrapped != terminalLine.softWrapped || !kept.equals(segments)) {
                    terminal.a0.set(row, new TerminalLine(row, cells, kept, softWrapped, 36));
                }
            }
            // Clearing the builder makes the next row start with a fresh comparison.
            cacheHolder.value = null;
        }
        return Unit.INSTANCE;
    }

    /**
     * Gives the terminal a blank line for each screen row it has none for, and lets a row painter
     * build the lines of the damaged rows on each refresh. No click ranges or revised rows are
     * pending in a refresh of this terminal. Marks every row damaged so the first snapshot holds
     * the lines.
     */
    public static void attach(a terminal) {
        // Padding and installing the painter both happen under the monitor of v; q is called after
        // it is released.
        synchronized (terminal.v) {
            while (terminal.a0.size() < terminal.I) {
                terminal.a0.add(TerminalHelpers.blankLine(terminal.a0.size(), terminal.H, ColorUtils.DEFAULT_FOREGROUND, ColorUtils.DEFAULT_BACKGROUND));
            }
            terminal.painter = (a target) -> {
                ValueHolder clickRanges = new ValueHolder();
                clickRanges.value = new ArrayList();
                ValueHolder revisedRows = new ValueHolder();
                revisedRows.value = new java.util.HashSet();
                target.paintRows(new TerminalRowPainter(target, new ValueHolder(), clickRanges, revisedRows));
                return Unit.INSTANCE;
            };
        }
        terminal.q();
    }
}
