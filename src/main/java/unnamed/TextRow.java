/*
 * Describes one laid-out text row: its position, height, line and index bounds, and for each row a
 * list of ranges in the rows field. The constructor fills optional arguments from a default
 * bitmask and, when hasRanges is set, seeds every row with one range spanning top to top + height.
 * removeRange cuts an interval out of one row's list, and withOffset builds a shifted copy with a
 * single row.
 */
package unnamed;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TextRow {
    public final boolean autoSize;
    public int rowCount;
    public final boolean hasRanges;
    public final TextParagraph paragraph;
    public final float spacing;
    public int lastStart;
    public final int startIndex;
    public final int indentY;
    public final long id;
    public final int indentX;
    public int lastEnd;
    public int rowHeight;
    public final int lineCount;
    public final int endIndex;
    public int left;
    public final float padding;
    public ArrayList rows;
    public int currentRow;
    public final boolean isRtl;
    public int top;
    public int currentCol;
    public final CacheEntryPair highlight;
    public final boolean wrapped;
    public final Rect bounds;

    public TextRow(TextParagraph paragraph,
                   long id,
                   int x,
                   int y,
                   int height,
                   int rowCount,
                   Rect bounds,
                   int lineCount,
                   boolean hasRanges,
                   boolean isRtl,
                   boolean autoSize,
                   CacheEntryPair highlight,
                   int startIndex,
                   int endIndex,
                   float width,
                   float padding,
                   int indentX,
                   int indentY,
                   boolean wrapped,
                   int defaultMask) {

        // Set bits of defaultMask replace the matching optional arguments with their defaults
        boolean autoSizeValue = (defaultMask & 0x400) != 0 ? false : autoSize;
        // Bits 0x400, 0x800, 0x1000, 0x2000, 0x10000, 0x20000 and 0x40000 reset autoSize,
        // highlight, startIndex, endIndex, indentX, indentY and wrapped in that order.
        // withOffset's mask 3072 is 0x400 | 0x800.
        CacheEntryPair highlightValue = (defaultMask & 0x800) != 0 ? null : highlight;
        int startIndexValue = (defaultMask & 0x1000) != 0 ? 0 : startIndex;
        int endIndexValue = (defaultMask & 0x2000) != 0 ? 0 : endIndex;
        int indentXValue = (0x10000 & defaultMask) != 0 ? 0 : indentX;
        int indentYValue = (0x20000 & defaultMask) != 0 ? 0 : indentY;
        boolean wrappedValue = (defaultMask & 0x40000) != 0 ? false : wrapped;

        this.paragraph = paragraph;
        this.id = id;
        this.left = x;
        this.top = y;
        this.rowHeight = height;
        this.rowCount = rowCount;
        this.bounds = bounds;
        this.lineCount = lineCount;
        this.hasRanges = hasRanges;
        this.isRtl = isRtl;
        this.autoSize = autoSizeValue;
        this.highlight = highlightValue;
        this.startIndex = startIndexValue;
        this.endIndex = endIndexValue;
        // The width argument is stored in spacing.
        this.spacing = width;
        this.padding = padding;
        this.indentX = indentXValue;
        this.indentY = indentYValue;
        this.wrapped = wrappedValue;
        // The counters start from the given row count and height.
        this.currentRow = rowCount;
        this.currentCol = height;
        ArrayList ranges;
        // Each of the rowCount rows gets a one-element list holding rangeOf(top, top + height);
        // top 10, height 20 and two rows give two lists with rangeOf(10, 30). With hasRanges false
        // the list is empty, so removeRange must not be called on it.
        if (hasRanges) {
            ranges = new ArrayList(rowCount);
            for (int i = 0; i < rowCount; i++) {
                ranges.add(ChannelFactory.singletonList(
                        MathUtils.rangeOf(this.top, this.top + this.rowHeight)));
            }
        } else {
            ranges = new ArrayList();
        }
        this.rows = ranges;
    }

    /**
     * Rebuilds one row's list. A range overlaps when end > first and start <= last, and then only
     * the parts before start and from end onward are kept. Ranges that do not overlap pass through
     * unchanged. rowOffset must index an existing row.
     */
    public final void removeRange(int rowOffset, int start, int end) {
        ArrayList rowList = this.rows;
        Iterable ranges = (Iterable) rowList.get(rowOffset);
        ArrayList flatMap = new ArrayList();

        Iterator iterator = ranges.iterator();
        while (iterator.hasNext()) {
            IndexRange range = (IndexRange) iterator.next();
            int rangeStart = range.first;
            int rangeEnd = range.last;
            Iterable replacement;

            if (end > rangeStart && start <= rangeEnd) {
                List builder = ChannelFactory.newRangeList();
                // For a range 10..30 and a cut of 15..20, this keeps rangeOf(10, 15) and the
                // branch below adds IndexRange(20, 30, 1). A cut covering the whole range leaves
                // nothing.
                if (start > rangeStart) {
                    builder.add(MathUtils.rangeOf(rangeStart, start));
                }
                if (end <= rangeEnd) {
                    builder.add(new IndexRange(end, rangeEnd, 1));
                }
                replacement = ChannelFactory.toList(builder);
            } else {
                replacement = ChannelFactory.singletonList(range);
            }
            ListAppender.addAll(flatMap, replacement);
        }

        // The rebuilt list replaces the old one in place.
        rowList.set(rowOffset, flatMap);
    }

    /**
     * Shifts left and indentX by leftDelta, and sets top to newTop with height newBottom - newTop.
     * indentY moves by the same vertical distance, so top 10 with newTop 40 and newBottom 60 gives
     * height 20 and indentY + 30. The copy has one row and a fresh range list.
     */
    public final TextRow withOffset(int leftDelta, int newTop, int newBottom) {
        return new TextRow(this.paragraph, this.id,
                this.left + leftDelta,
                newTop,
                newBottom - newTop,
                1,
                this.bounds,
                this.lineCount,
                true,
                this.isRtl,
                false,
                null,
                this.startIndex,
                this.endIndex,
                this.spacing,
                this.padding,
                this.indentX + leftDelta,
                this.indentY + newTop - this.top,
                this.wrapped,
                3072);
    }
}
