/*
 * Keeps a terminal selection range, its mode and a dragging flag in three MutableFlag fields and
 * derives everything else from them and a TerminalSnapshot. Rows are absolute: indexes below the
 * scrollback size address scrollback lines and higher ones the screen lines after them, as lineAt
 * resolves them. startSelection sets the mode, starts dragging, places a one-cell range and calls
 * extendSelection to widen it by mode. updateSelection moves the handles, while isSelected and
 * getSelectedText read the range back.
 */
package unnamed;

import kotlin.Pair;
import kotlin.ranges.IntProgressionIterator;

import java.util.Iterator;
import java.util.List;
import org.connectbot.terminal.TerminalSnapshot;

public final class SelectionController {
    /**
     * Starts as null, NoSelection and false; reset returns all three to these values.
     */
    public final MutableFlag selection = MathUtils.stateOf(null);
    public final MutableFlag mode = MathUtils.stateOf(NoSelection.INSTANCE);
    public final MutableFlag dragging = MathUtils.stateOf(false);

    /**
     * Returns inclusive (start, end) cell indices of the run around index whose cells are all word
     * characters or all not, and (0, 0) for a line with no cells. Example: in "ab  cd" index 3
     * gives (2, 3), the spaces, while in "ab  " index 3 gives (0, 1) through the branch below.
     */
    public static Pair findWordRange(TerminalLine line, int index) {
        Integer zero = 0;
        TextRun cells = line.cells;
        if (cells.isEmpty()) {
            return new Pair(zero, zero);
        }

        int position = MathUtils.clamp(index, 0, cells.size() - 1);
        if (!isWordChar(cells.getCharAt(position))) {
            // Off a word with no word characters after it: take the last word before the index
            Iterator iterator = ChannelFactory.indices(cells).iterator();
            Object lastWordIndex = null;
            while (true) {
                IntProgressionIterator indices = (IntProgressionIterator) iterator;
                if (!indices.hasNext()) {
                    break;
                }
                Object next = indices.next();
                if (isWordChar(cells.getCharAt(((Number) next).intValue()))) {
                    lastWordIndex = next;
                }
            }
            // With no word character in the line, lastWordIndex stays null and the code falls
            // through to the run of non-word cells around position.
            Integer wordEnd = (Integer) lastWordIndex;
            if (wordEnd != null && wordEnd.intValue() < position) {
                Integer wordStart;
                for (wordStart = wordEnd; wordStart.intValue() > 0 && isWordChar(cells.getCharAt(wordStart.intValue() - 1)); wordStart = wordStart.intValue() - 1) {
                }
                return new Pair(wordStart, wordEnd);
            }
        }

        boolean wordChar = isWordChar(cells.getCharAt(position));
        int start;
        for (start = position; start > 0 && isWordChar(cells.getCharAt(start - 1)) == wordChar; start--) {
        }
        int next;
        for (; position < cells.flags.length - 1; position = next) {
            next = position + 1;
            if (isWordChar(cells.getCharAt(next)) != wordChar) {
                break;
            }
        }
        return new Pair(start, position);
    }

    public static TerminalLine lineAt(int rowIndex, TerminalSnapshot snapshot) {
        List history = snapshot.scrollback;
        if (rowIndex < history.size()) {
            return (TerminalLine) CollectionUtils.getOrNull(rowIndex, history);
        }
        List screen = snapshot.lines;
        return (TerminalLine) CollectionUtils.getOrNull(rowIndex - history.size(), screen);
    }

    public static boolean isWordChar(char c) {
        return Character.isLetterOrDigit(c) || c == '_';
    }

    /**
     * Shifts one handle by currentX rows: its column goes through paint.getAdvance on its clamped
     * visible row, currentY is added, the sum is clamped to the column count and getGlyphX turns
     * it back on the new visible row. Example: row 50, first visible 40 and currentX 3 give row
     * 53, visible row 13 if the screen has at least 14 rows.
     */
    public static final Pair computeHandleRange(TerminalScreen buffer, GlyphAwarePaint paint, float point2, int currentX, int currentY, int additionX, int focusY) {
        int firstVisible = buffer.clampVisibleIndex(0);
        int column = paint.getAdvance(buffer, MathUtils.clamp(additionX - firstVisible, 0, buffer.getBuffer().rows - 1), focusY, point2);
        int row = MathUtils.clamp(additionX + currentX, 0, buffer.totalRows() - 1);
        int targetColumn = MathUtils.clamp(column + currentY, 0, buffer.getBuffer().columns - 1);
        int visibleRow = MathUtils.clamp(row - firstVisible, 0, buffer.getBuffer().rows - 1);
        Integer rowValue = row;
        Integer columnValue = paint.getGlyphX(buffer, visibleRow, targetColumn, point2);
        return new Pair(rowValue, columnValue);
    }

    public static final Pair locateOffset(TerminalSnapshot old, WrapHelper oldWrappedHelper, WrapHelper wrappedHelper, TerminalSnapshot now, int offset, int slot) {
        List linesNow = now.scrollback;
        TerminalLine lineOld = (TerminalLine) CollectionUtils.getOrNull(offset, old.scrollback);
        int fallbackColumn = 0;
        // Prefer the same line object if it is still present in the new snapshot
        if (lineOld != null) {
            Iterator iterator = linesNow.iterator();
            int indexInNow = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    indexInNow = -1;
                    break;
                }
                // Lines match by identity (==), so an equal but separately built line is not
                // found.
                if ((TerminalLine) iterator.next() == lineOld) {
                    break;
                }
                indexInNow++;
            }
            if (indexInNow >= 0) {
                Integer row = indexInNow;
                Integer column = MathUtils.clamp(slot, 0, ChannelFactory.lastIndex(((TerminalLine) linesNow.get(indexInNow)).cells));
                return new Pair(row, column);
            }
        }

        // Otherwise map the distance from the bottom onto the wrapped rows
        int rowsFromBottom = oldWrappedHelper.rowsFromBottom(offset, slot);
        int lastLine = wrappedHelper.lastLine;
        int[] lineLengths = wrappedHelper.lineLengths;
        int[] rowsPerLine = (int[]) wrappedHelper.rowsPerLine;
        Integer zero = 0;
        int rowCount = wrappedHelper.rowCount;
        if (rowCount == 0) {
            return new Pair(zero, zero);
        }
        rowCount--;
        int remaining = MathUtils.clamp(rowCount - rowsFromBottom, 0, rowCount);
        int length = rowsPerLine.length;
        for (int lineIndex = 0; lineIndex < length; lineIndex++) {
            int rows = rowsPerLine[lineIndex];
            if (remaining < rows) {
                Integer row = lineIndex;
                int lastColumn = lineLengths[lineIndex] - 1;
                if (lastColumn >= 0) {
                    fallbackColumn = lastColumn;
                }
                Integer column = remaining > fallbackColumn ? fallbackColumn : remaining;
                return new Pair(row, column);
            }
            remaining -= rows;
        }
        // If remaining outlasts every line, the result is lastLine (0 when negative) with its last
        // column, or 0 for an empty line.
        Integer row = lastLine < 0 ? 0 : lastLine;
        int lastColumn = lineLengths[lastLine < 0 ? 0 : lastLine] - 1;
        Integer column = lastColumn >= 0 ? lastColumn : fallbackColumn;
        return new Pair(row, column);
    }

    /**
     * True only when the old scrollback line at offset is the very same object somewhere in now's
     * scrollback; an empty new scrollback returns false without searching.
     */
    public static final boolean isLineSelected(TerminalSnapshot old, TerminalSnapshot now, int offset) {
        TerminalLine lineOld = (TerminalLine) CollectionUtils.getOrNull(offset, old.scrollback);
        if (lineOld != null) {
            List lines = now.scrollback;
            if (lines == null || !lines.isEmpty()) {
                Iterator iterator = lines.iterator();
                while (iterator.hasNext()) {
                    if ((TerminalLine) iterator.next() == lineOld) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public final void extendSelection(int scrollOffset, TerminalSnapshot snapshot) {
        SelectionRange selection = this.getSelection();
        if (selection != null) {
            SelectionMode mode = this.getMode();
            if (Objects2.areEqual(mode, LineSelection.INSTANCE)) {
                // startSelection passes its scrollTop here as scrollOffset, which line mode puts
                // into the copied range as scrollOffset - 1.
                this.setSelection(SelectionRange.copy(selection, 0, 0, 0, scrollOffset - 1, 5));
                return;
            }
            if (Objects2.areEqual(mode, WordSelection.INSTANCE)) {
                // Word mode passes the first index of findWordRange at the start cell and the last
                // index at the end cell to SelectionRange.copy; with no snapshot or no line for
                // either row the range stays as it was.
                if (snapshot != null) {
                    TerminalLine startLine = lineAt(selection.startRow, snapshot);
                    TerminalLine endLine = lineAt(selection.endRow, snapshot);
                    if (startLine != null && endLine != null) {
                        this.setSelection(SelectionRange.copy(selection, 0, ((Number) findWordRange(startLine, selection.startCol).getFirst()).intValue(), 0,
                                ((Number) findWordRange(endLine, selection.endCol).getSecond()).intValue(), 5));
                        return;
                    }
                }
            } else if (!Objects2.areEqual(mode, CharSelection.INSTANCE) && !Objects2.areEqual(mode, NoSelection.INSTANCE)) {
                // Any mode besides the four named ones ends in MatchErrors.noMatch().
                MatchErrors.noMatch();
            }
        }
    }

    public final void reset() {
        NoSelection none = NoSelection.INSTANCE;
        this.mode.setValue(none);
        this.setSelection(null);
        this.setDragging(false);
    }

    public final void stopDragging() {
        this.setDragging(false);
    }

    public final SelectionMode getMode() {
        return (SelectionMode) this.mode.getValue();
    }

    /**
     * Runs from the top row to the bottom row whichever way the selection was made, with columns
     * from orderedStart and orderedEnd. Rows are joined with a newline unless the row is
     * soft-wrapped, so a wrapped line comes back as one line; rows with no line add nothing.
     */
    public final String getSelectedText(TerminalSnapshot snapshot) {
        SelectionRange selection = this.getSelection();
        if (selection == null) {
            return "";
        }
        int endRow = selection.endRow;
        int startRow = selection.startRow;
        int minRow = Math.min(startRow, endRow);
        int maxRow = Math.max(startRow, endRow);
        int startCol = ((Number) selection.orderedStart().getSecond()).intValue();
        int endCol = ((Number) selection.orderedEnd().getSecond()).intValue();
        StringBuilder sb = new StringBuilder();
        if (minRow <= maxRow) {
            int snapLine = minRow;
            while (true) {
                TerminalLine line = lineAt(snapLine, snapshot);
                if (line != null) {
                    boolean softWrapped = line.softWrapped;
                    TextRun cells = line.cells;
                    SelectionMode mode = this.getMode();
                    if (Objects2.areEqual(mode, LineSelection.INSTANCE)) {
                        sb.append(e74.O0(line.getText()).toString());
                        if (snapLine < maxRow && !softWrapped) {
                            sb.append('\n');
                        }
                    } else if (!Objects2.areEqual(mode, CharSelection.INSTANCE) && !Objects2.areEqual(mode, WordSelection.INSTANCE)) {
                        // NoSelection adds nothing; an unknown mode calls MatchErrors.noMatch()
                        // and returns null.
                        if (!Objects2.areEqual(mode, NoSelection.INSTANCE)) {
                            MatchErrors.noMatch();
                            return null;
                        }
                    } else {
                        // Example: rows 2 to 4 with startCol 3 and endCol 1 over 10-cell rows take
                        // substring(3, 10), substring(0, 10) and substring(0, 2); the clamps keep
                        // both bounds within the row and the end not below the start.
                        int col0 = snapLine == minRow ? startCol : 0;
                        int col2 = snapLine == maxRow ? endCol : cells.flags.length - 1;
                        int from = MathUtils.clamp(col0, 0, cells.flags.length);
                        col2++;
                        sb.append(e74.O0(cells.substring(from, MathUtils.clamp(col2, MathUtils.clamp(col0, 0, cells.flags.length), cells.flags.length))).toString());
                        if (snapLine < maxRow && !softWrapped) {
                            sb.append('\n');
                        }
                    }
                }
                if (snapLine == maxRow) {
                    break;
                }
                ++snapLine;
            }
        }

        return e74.N0(sb.toString()).toString();
    }

    public final SelectionRange getSelection() {
        return (SelectionRange) this.selection.getValue();
    }

    public final boolean isSelected(int row, int col, TerminalLine line) {
        SelectionRange selection = this.getSelection();
        if (selection == null) {
            return false;
        }
        int endRow = selection.endRow;
        int startRow = selection.startRow;
        SelectionMode mode = this.getMode();
        if (Objects2.areEqual(mode, LineSelection.INSTANCE)) {
            int minRow = Math.min(startRow, endRow);
            int maxRow = Math.max(startRow, endRow);
            return minRow <= row && row <= maxRow;
        }
        if (!Objects2.areEqual(mode, CharSelection.INSTANCE) && !Objects2.areEqual(mode, WordSelection.INSTANCE)) {
            if (Objects2.areEqual(mode, NoSelection.INSTANCE)) {
                return false;
            }
            MatchErrors.noMatch();
            return false;
        }
        if (line != null) {
            // Cells past the last visible character are never selected
            TextRun cells = line.cells;
            int textLen;
            // The scan skips cells whose style id is 0 or that hold a space, stopping at index 0,
            // so column 0 is never excluded by it.
            for (textLen = ChannelFactory.lastIndex(cells); textLen > 0 && (cells.getStyleId(textLen) == 0 || cells.isSpaceAt(textLen)); --textLen) {
            }
            if (col > textLen) {
                return false;
            }
        }
        int endCol = selection.endCol;
        int startCol = selection.startCol;
        int minRow = Math.min(startRow, endRow);
        int maxRow = Math.max(startRow, endRow);
        // On multi-row ranges the top row starts at the top end's column, the bottom row stops at
        // the bottom end's column and rows between are fully selected. Example: start (5, 7), end
        // (3, 2) selects row 3 from column 2, all of row 4 and row 5 through column 7.
        if (minRow <= row && row <= maxRow) {
            if (startRow == endRow) {
                int minCol = Math.min(startCol, endCol);
                int maxCol = Math.max(startCol, endCol);
                if (minCol > col || col > maxCol) {
                    return false;
                }
            } else if (row == minRow ? col < (startRow < endRow ? startCol : endCol) : row == maxRow && col > (startRow >= endRow ? startCol : endCol)) {
                return false;
            }
            return true;
        }
        return false;
    }

    public final boolean isDragging() {
        return (Boolean) this.dragging.getValue();
    }

    public final void updateSelection(int dx, int dy, TerminalScreen buffer, GlyphAwarePaint paint, float point2) {
        SelectionRange selection = this.getSelection();
        if (selection == null) {
            return;
        }
        // dy goes in as currentX and dx as currentY, so the row shift comes from dy.
        Pair end = computeHandleRange(buffer, paint, point2, dy, dx, selection.endRow, selection.endCol);
        boolean anchored = isDragging();
        int startRow = selection.startRow;
        int startCol = selection.startCol;
        Pair start;
        // While dragging the start handle stays where it is
        if (anchored) {
            Integer row = startRow;
            Integer column = startCol;
            start = new Pair(row, column);
        } else {
            // When not dragging, both ends move by the same dx and dy, shifting the whole range.
            start = computeHandleRange(buffer, paint, point2, dy, dx, startRow, startCol);
        }
        this.setSelection(new SelectionRange(((Number) start.getFirst()).intValue(), ((Number) start.getSecond()).intValue(),
                ((Number) end.getFirst()).intValue(), ((Number) end.getSecond()).intValue()));
    }

    public final void setDragging(boolean isDragging) {
        this.dragging.setValue(isDragging);
    }

    public final void setSelection(SelectionRange selection) {
        this.selection.setValue(selection);
    }

    public final void startSelection(int row, int col, int scrollTop, SelectionMode mode, TerminalSnapshot snapshot, int buffer) {
        this.mode.setValue(mode);
        this.setDragging(true);
        List history;
        int historyOffset;
        if (snapshot != null && (history = snapshot.scrollback) != null) {
            // Example: 200 scrollback lines, buffer 50 and row 4 give absolute row 154; without a
            // snapshot the row is used as given.
            historyOffset = history.size() - buffer;
        } else {
            historyOffset = 0;
        }
        int absRow = row + historyOffset;

        // The mode must already be set here, since extendSelection reads it to widen this one-cell
        // range.
        this.setSelection(new SelectionRange(absRow, col, absRow, col));
        this.extendSelection(scrollTop, snapshot);
    }
}
