/*
 * Presents a terminal snapshot as one row space of scrollback lines followed by screen lines,
 * viewed through a scroll offset, and finds the link under a visible cell. Snapshot and offset
 * live in MutableFlag holders; offset 0 shows the live screen and a larger value moves the view
 * that many rows up into scrollback. getLinkAt first checks explicit hyperlink segments and, when
 * asked, a per-cell map of URLs found by scanning visible text, including URLs that continue
 * across rows. That map is rebuilt only when the offset changes or the visible line objects
 * differ.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import org.connectbot.terminal.TerminalSnapshot;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.sequences.Sequence;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.Triple;

public final class TerminalScreen {

    /**
     * Offset the URL map was built for; starting at -1 it cannot match the initial offset 0.
     */
    public int cachedOffset;
    /**
     * Per-cell URL map indexed by visible row then column; a null cell has no detected URL.
     */
    public String[][] cachedLines;
    /**
     * Line objects that were visible when the map was built, compared by identity to spot changed
     * content under a new snapshot.
     */
    public TerminalLine[] cachedRows;
    /**
     * False until a map has been built, which forces the first lookup to rebuild.
     */
    public boolean cacheValid;
    public final MutableFlag bufferState;
    public final MutableFlag scrollOffsetState;
    /**
     * Snapshot the current map was last checked against; a matching snapshot and offset skip all
     * row checks.
     */
    public TerminalSnapshot lastBuffer;
    public Function2 snapshotListener;

    public final TerminalSnapshot getBuffer() {
        return (TerminalSnapshot) this.bufferState.getValue();
    }

    public final int getScrollOffset() {
        return ((Number) this.scrollOffsetState.getValue()).intValue();
    }

    public TerminalScreen(TerminalSnapshot buffer) {
        this.cachedOffset = -1;
        this.cachedLines = new String[0][];
        this.cachedRows = new TerminalLine[0];
        this.bufferState = MathUtils.createFlag(buffer);
        this.scrollOffsetState = MathUtils.createFlag(0);
    }

    /**
     * Size of the absolute row space: e.g. 100 scrollback lines and a 24-row screen give 124.
     */
    public final int totalRows() {
        return getBuffer().scrollback.size() + getBuffer().rows;
    }

    public final TerminalLine rowAt(int index) {
        if (index < getBuffer().scrollback.size()) {
            return (TerminalLine) getBuffer().scrollback.get(index);
        }
        int absoluteIndex = index - getBuffer().scrollback.size();
        if (absoluteIndex >= 0 && absoluteIndex < getBuffer().lines.size()) {
            return (TerminalLine) getBuffer().lines.get(absoluteIndex);
        }
        Regex pattern = TerminalLine.urlPattern;
        return TerminalHelpers.blankLine(absoluteIndex, getBuffer().columns, ColorUtils.DEFAULT_FOREGROUND, ColorUtils.DEFAULT_BACKGROUND);
    }

    /**
     * The view's top row sits at scrollback size minus offset, e.g. 100 scrollback lines, offset
     * 10 and visible row 0 give absolute row 90; the result is clamped to 0 through totalRows() -
     * 1.
     */
    public final int clampVisibleIndex(int index) {
        int visibleIndex = (getBuffer().scrollback.size() - getScrollOffset()) + index;
        return MathUtils.clamp(visibleIndex, 0, totalRows() - 1);
    }

    /**
     * While scrolled, rows go through the absolute index space; at offset 0 they read screen lines
     * directly and rows outside them come back blank.
     */
    public final TerminalLine visibleRow(int row) {
        if (getScrollOffset() > 0) {
            int absoluteIndex = clampVisibleIndex(row);
            return rowAt(absoluteIndex);
        }
        if (row >= 0 && row < getBuffer().lines.size()) {
            return (TerminalLine) getBuffer().lines.get(row);
        }
        Regex pattern = TerminalLine.urlPattern;
        return TerminalHelpers.blankLine(row, getBuffer().columns, ColorUtils.DEFAULT_FOREGROUND, ColorUtils.DEFAULT_BACKGROUND);
    }

    /**
     * Bounds the offset to 0 through the scrollback size, e.g. offset 5 with delta -8 gives 0 and
     * cannot scroll past the oldest scrollback line.
     */
    public final void scrollBy(int delta) {
        int oldOffset = getScrollOffset();
        setScrollOffset(MathUtils.clamp(oldOffset + delta, 0, getBuffer().scrollback.size()));
    }

    /**
     * Stores the value without clamping; scrollBy is the path that keeps it in range.
     */
    public final void setScrollOffset(int i) {
        this.scrollOffsetState.setValue(i);
    }

    /**
     * Returns the link at visible row i, column i2, or null for a cell outside the screen grid or
     * with no link. An explicit hyperlink segment wins; only when z is true does the detected-URL
     * map serve as a fallback.
     */
    public final String getLinkAt(int i, int i2, boolean z) {
        if (i >= 0) {
            TerminalSnapshot buffer = getBuffer();
            if (i < buffer.rows && i2 >= 0 && i2 < getBuffer().columns) {
                Object objFirstOrNull = null;
                String str = null;
                Iterator segments = visibleRow(i).semanticSegments.iterator();
                while (segments.hasNext()) {
                    Object next = segments.next();
                    SemanticSegment semanticSegment = (SemanticSegment) next;
                    // Takes the first HYPERLINK segment whose start-inclusive, end-exclusive span
                    // holds the column.
                    if (semanticSegment.kind == SegmentKind.HYPERLINK && i2 >= semanticSegment.start && i2 < semanticSegment.end) {
                        objFirstOrNull = next;
                        break;
                    }
                }
                SemanticSegment semanticSegment2 = (SemanticSegment) objFirstOrNull;
                if (semanticSegment2 != null) {
                    str = semanticSegment2.detail;
                }
                if (str != null) {
                    return str;
                }
                if (z) {
                    // The cache stays valid while the visible rows are still the same line objects.
                    boolean rebuild = true;
                    // z is true here, so this requires a map already built at the same offset; any
                    // offset change skips to a rebuild.
                    if (getScrollOffset() == this.cachedOffset && z == this.cacheValid) {
                        // Same snapshot object and offset means the map is reused without looking
                        // at rows.
                        if (getBuffer() == this.lastBuffer && getScrollOffset() == this.cachedOffset) {
                            rebuild = false;
                        } else {
                            // A new snapshot can still reuse the map when every visible row is the
                            // identical line object; then the snapshot is recorded so the next
                            // call takes the fast path.
                            int rows = getBuffer().rows;
                            if (this.cachedRows.length == rows) {
                                rebuild = false;
                                for (int r = 0; r < rows; r++) {
                                    if (this.cachedRows[r] != visibleRow(r)) {
                                        rebuild = true;
                                        break;
                                    }
                                }
                                if (!rebuild) {
                                    this.lastBuffer = getBuffer();
                                    this.cachedOffset = getScrollOffset();
                                }
                            }
                        }
                    }
                    // The rebuild records its key first, captures the visible line objects, then
                    // sizes the map and fills it from scratch.
                    if (rebuild) {
                        this.cachedOffset = getScrollOffset();
                        this.cacheValid = true;
                        this.lastBuffer = getBuffer();
                        int rows = getBuffer().rows;
                        int columns = getBuffer().columns;
                        TerminalLine[] terminalLineArr = new TerminalLine[rows];
                        for (int i3 = 0; i3 < rows; i3++) {
                            terminalLineArr[i3] = visibleRow(i3);
                        }
                        this.cachedRows = terminalLineArr;
                        // The map's arrays are reallocated only when row count or width changes;
                        // otherwise each existing row is passed to fl.u0 with null.
                        if (this.cachedLines.length != rows || (rows > 0 && this.cachedLines[0].length != columns)) {
                            String[][] strArr = new String[rows][];
                            for (int i4 = 0; i4 < rows; i4++) {
                                strArr[i4] = new String[columns];
                            }
                            this.cachedLines = strArr;
                        } else {
                            for (int i5 = 0; i5 < rows; i5++) {
                                fl.u0(this.cachedLines[i5], null);
                            }
                        }
                        // arrayList gathers URL pieces as row and column range; zArr marks cells
                        // already taken by a traced URL.
                        ArrayList<DetectedUrl> arrayList = new ArrayList<>();
                        boolean[][] zArr = new boolean[rows][];
                        for (int i6 = 0; i6 < rows; i6++) {
                            zArr[i6] = new boolean[columns];
                        }
                        // Follows each link start across up to six rows when the text continues on the next row.
                        for (int i8 = 0; i8 < rows; i8++) {
                            // Each hyperlinks entry is a Triple whose first value is used as the
                            // column where a URL starts.
                            Iterator links = ((List) visibleRow(i8).hyperlinks.getValue()).iterator();
                            while (links.hasNext()) {
                                int iIntValue = ((Number) ((Triple) links.next()).getFirst()).intValue();
                                // A start inside cells an earlier URL already claimed is skipped,
                                // so the same URL is not traced twice.
                                if (iIntValue >= 0 && iIntValue < columns && !zArr[i8][iIntValue]) {
                                    // spans maps each row the URL touches to its column range
                                    // there.
                                    Map spans = new LinkedHashMap<>();
                                    int i9 = i8;
                                    int iIntValue2 = iIntValue;
                                    // Tracing stops at the bottom of the screen or six rows after
                                    // the start, e.g. a start on row 2 reaches rows 2 through 7 at
                                    // most.
                                    while (i9 < getBuffer().rows && i9 - i8 < 6) {
                                        String str2 = (String) visibleRow(i9).plainText.getValue();
                                        // The current column must hold a word character; i10 ends
                                        // up at the first non-word column after the run.
                                        if (iIntValue2 >= 0 && iIntValue2 < str2.length() && TerminalText.isWordChar(str2.charAt(iIntValue2))) {
                                            int i10 = iIntValue2;
                                            while (i10 < str2.length() && TerminalText.isWordChar(str2.charAt(i10))) {
                                                i10++;
                                            }
                                            int i11 = i9 + 1;
                                            Integer numJ = null;
                                            // Continuing is only possible when a next visible row
                                            // exists.
                                            if (i11 < getBuffer().rows) {
                                                Integer numValueOf = null;
                                                TerminalLine terminalLineVisibleRow2 = visibleRow(i9);
                                                String str3 = (String) terminalLineVisibleRow2.plainText.getValue();
                                                // Scans backward for the last column holding a
                                                // character that is neither NUL nor blank; i13 is
                                                // that column plus one, or -1 on an all-blank row.
                                                int length = str3.length() - 1;
                                                if (length >= 0) {
                                                    while (true) {
                                                        int i12 = length - 1;
                                                        char cCharAt = str3.charAt(length);
                                                        if (cCharAt != 0 && !ModifierFactory.isBlankChar(cCharAt)) {
                                                            numValueOf = Integer.valueOf(length);
                                                            break;
                                                        }
                                                        if (i12 < 0) {
                                                            break;
                                                        }
                                                        length = i12;
                                                    }
                                                }
                                                Integer num = numValueOf;
                                                int i13 = num != null ? num.intValue() + 1 : -1;
                                                // The run must reach the row's last visible
                                                // character, so a URL followed by other text on the
                                                // same row is never continued.
                                                if (i13 > 0 && i10 >= i13) {
                                                    // The row counts as wrapped when the run reaches the
                                                    // screen width or the line is flagged softWrapped.
                                                    boolean wrapped = i10 >= getBuffer().columns || terminalLineVisibleRow2.softWrapped;
                                                    String str4 = (String) visibleRow(i11).plainText.getValue();
                                                    Integer continuationStart = null;
                                                    // Finds the next row's first character that is not
                                                    // NUL, blank or one of the skipped decoration
                                                    // characters; it starts a continuation only if it is
                                                    // a word character.
                                                    for (int iNextInt = 0; iNextInt < str4.length(); iNextInt++) {
                                                        char cCharAt2 = str4.charAt(iNextInt);
                                                        if (cCharAt2 == 0 || ModifierFactory.isBlankChar(cCharAt2)) {
                                                            continue;
                                                        }
                                                        Set characterSet = TerminalText.characterSet;
                                                        // Skips leading tree, quote and bullet characters on the next row.
                                                        if (e74.h0("|\u2502\u251c\u2514\u250c\u252c\u253c`>\u2022\u25cf\u23bf\"", cCharAt2)) {
                                                            continue;
                                                        }
                                                        if (TerminalText.isWordChar(cCharAt2)) {
                                                            continuationStart = iNextInt;
                                                        }
                                                        break;
                                                    }
                                                    if (continuationStart != null) {
                                                        int iNextInt = continuationStart;
                                                        int i14 = iNextInt;
                                                        while (i14 < str4.length() && TerminalText.isWordChar(str4.charAt(i14))) {
                                                            i14++;
                                                        }
                                                        String strSubstring = str4.substring(iNextInt, i14);
                                                        // The next row's word run must keep some text after
                                                        // trimEdges.
                                                        if (TerminalText.trimEdges(strSubstring).length() != 0) {
                                                            // Hints that the URL goes on: this row's run ends in
                                                            // one of / ? & = #, or the next run begins with ? &
                                                            // or #.
                                                            boolean endsWithSeparator = i10 > 0 && e74.h0("/?&=#", str3.charAt(i10 - 1));
                                                            boolean startsWithQuery = strSubstring.length() > 0 && e74.h0("?&#", strSubstring.charAt(0));
                                                            String strSubstring2 = str3.substring(0, i10);
                                                            // z2 is true when trimEdges shortens the row text up
                                                            // to the end of the run.
                                                            boolean z2 = TerminalText.trimEdges(strSubstring2).length() < strSubstring2.length();
                                                            // Reduces to: continue on either hint, or when the
                                                            // row is wrapped and z2 is false; an unwrapped row
                                                            // without a hint always ends the URL here.
                                                            if (wrapped && (!z2 || endsWithSeparator || startsWithQuery) || endsWithSeparator || startsWithQuery) {
                                                                numJ = continuationStart;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            // On continuation this row's span is stored and
                                            // tracing moves to the next row at the continuation
                                            // column.
                                            if (numJ != null) {
                                                spans.put(Integer.valueOf(i9), MathUtils.range(iIntValue2, i10));
                                                iIntValue2 = numJ;
                                                i9 = i11;
                                                continue;
                                            }
                                            // The last row's piece is trimmed; its range starts at
                                            // the run start, spans the trimmed length, and is
                                            // dropped when nothing remains.
                                            String strSubstring3 = str2.substring(iIntValue2, i10);
                                            String strTrimEdges = TerminalText.trimEdges(strSubstring3);
                                            if (strTrimEdges.length() > 0) {
                                                spans.put(Integer.valueOf(i9), MathUtils.range(iIntValue2, strTrimEdges.length() + iIntValue2));
                                            }
                                        }
                                        break;
                                    }
                                    // Pieces are joined in row order, which TreeMap's sorted keys
                                    // give, and every covered cell is marked taken in zArr.
                                    if (!spans.isEmpty()) {
                                        StringBuilder sb = new StringBuilder();
                                        Iterator it2 = new TreeMap<>(spans).entrySet().iterator();
                                        while (it2.hasNext()) {
                                            Map.Entry entry = (Map.Entry) it2.next();
                                            Integer key = (Integer) entry.getKey();
                                            IntProgression intRange = (IntRange) entry.getValue();
                                            int iIntValue3 = key;
                                            int i15 = intRange.getFirst();
                                            int last = intRange.getLast();
                                            String lineText = (String) visibleRow(iIntValue3).plainText.getValue();
                                            // The substring end is clamped to the line length, so
                                            // a range past the text yields a shorter or empty
                                            // piece.
                                            int iMin = Math.min(last + 1, lineText.length());
                                            sb.append(i15 < iMin ? lineText.substring(i15, iMin) : "");
                                            if (i15 <= last) {
                                                while (true) {
                                                    if (iIntValue3 >= 0 && iIntValue3 < rows && i15 >= 0 && i15 < columns) {
                                                        zArr[iIntValue3][i15] = true;
                                                    }
                                                    if (i15 == last) {
                                                        break;
                                                    }
                                                    i15++;
                                                }
                                            }
                                        }
                                        // Only the first urlPattern match in the joined text is
                                        // used, after trimEdges.
                                        Sequence charSequenceFindAll = TerminalLine.urlPattern.findAll(sb, 0);
                                        Iterator matchIterator = charSequenceFindAll.iterator();
                                        MatchResult matchResultImpl = (MatchResult) (!matchIterator.hasNext() ? null : matchIterator.next());
                                        String value = null;
                                        if (matchResultImpl != null) {
                                            value = TerminalText.trimEdges(matchResultImpl.getValue());
                                        }
                                        // The match's length is spread back over the row spans in
                                        // order, each row taking up to its span width from its
                                        // span start; e.g. a 30-character URL over spans 20 and 15
                                        // wide gives 20 cells then 10.
                                        if (value != null && value.length() != 0) {
                                            int length2 = value.length();
                                            Iterator it3 = new TreeMap<>(spans).entrySet().iterator();
                                            while (it3.hasNext()) {
                                                Map.Entry entry2 = (Map.Entry) it3.next();
                                                Integer key2 = (Integer) entry2.getKey();
                                                IntProgression intRange2 = (IntRange) entry2.getValue();
                                                if (length2 <= 0) {
                                                    break;
                                                }
                                                int iMin2 = Math.min(length2, (intRange2.getLast() - intRange2.getFirst()) + 1);
                                                if (iMin2 > 0) {
                                                    IntRange intRangeRange = MathUtils.range(intRange2.getFirst(), intRange2.getFirst() + iMin2);
                                                    arrayList.add(new DetectedUrl(key2, intRangeRange, value));
                                                }
                                                length2 -= iMin2;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Writes each piece's URL into every cell of its range that falls inside
                        // the grid; pieces with rows off screen are ignored.
                        for (DetectedUrl detectedUrl : arrayList) {
                            if (detectedUrl.row >= 0 && detectedUrl.row < rows) {
                                IntProgression range = detectedUrl.range;
                                int start = range.getFirst();
                                int end = range.getLast();
                                if (start <= end) {
                                    while (true) {
                                        if (start >= 0 && start < columns) {
                                            this.cachedLines[detectedUrl.row][start] = detectedUrl.url;
                                        }
                                        if (start == end) {
                                            break;
                                        }
                                        start++;
                                    }
                                }
                            }
                        }
                    }
                    // Reads the map, freshly rebuilt or reused; a cell beyond its bounds returns
                    // null.
                    String[][] strArr3 = this.cachedLines;
                    if (i >= strArr3.length || i2 < 0 || i2 >= strArr3[i].length) {
                        return null;
                    }
                    return strArr3[i][i2];
                }
                return null;
            }
        }
        return null;
    }
}
