/*
 * Draw callback for one visible terminal line. Each call reads the current state values, looks up
 * the neighbouring rows, the glyph run and the clamped column offset for its line index, and
 * passes everything to LineRenderer.renderLine. Field names differ from the constructor parameter
 * names, so the constructor's assignments are the mapping to follow when changing arguments.
 */
package unnamed;

import android.graphics.Paint;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class SliderSegmentDrawer implements Function1 {
    public final TerminalScreen sizes;
    public final SelectionController shape;
    public final int index;
    public final long backgroundColor;
    public final ValueState count;
    public final float itemWidth;
    public final float spacing;
    public final boolean clipped;
    public final ValueState itemsState;
    public final ValueState selectedState;
    public final long startOffset;
    public final boolean enabled;
    public final long color;
    public final long endOffset;
    public final float itemHeight;
    public final GlyphAwarePaint measurer;
    public final Paint paint;

    /**
     * Each parameter lands in a differently named field. For example, cachedTextSizePx goes to
     * itemWidth, which invoke then passes on as the line height, and composingText goes to count.
     */
    public SliderSegmentDrawer(ValueState hyperlinksState, int i, TerminalScreen terminalScreen, ValueState visiblePage, GlyphAwarePaint selectionAnchor, float cachedTextSizePx, float descentPx, float leadingPx, Paint overlayPaint, long searchMatches, long currentSearchMatch, SelectionController selection, boolean trackpadSelection, long selectedLineBg, long matchedTextColor, boolean composing, ValueState composingText) {
        this.selectedState = hyperlinksState;
        this.index = i;
        this.sizes = terminalScreen;
        this.itemsState = visiblePage;
        this.measurer = selectionAnchor;
        this.itemWidth = cachedTextSizePx;
        this.itemHeight = descentPx;
        this.spacing = leadingPx;
        this.paint = overlayPaint;
        this.startOffset = searchMatches;
        this.endOffset = currentSearchMatch;
        this.shape = selection;
        this.clipped = trackpadSelection;
        this.color = selectedLineBg;
        this.backgroundColor = matchedTextColor;
        this.enabled = composing;
        this.count = composingText;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        drawScope.getClass();

        // State values are read inside invoke rather than in the constructor, so every draw uses
        // their current contents.
        TerminalRow focusedHyperlink = (TerminalRow) this.selectedState.getValue();
        int lineIndex = this.index;
        TerminalScreen lines = this.sizes;
        TerminalRow prevHyperlink = lineIndex > 0 ? lines.visibleRow(lineIndex - 1) : null;
        int nextLineIndex = lineIndex + 1;
        // A following row is fetched only below the count state. For example, index 9 with a count
        // of 10 gives null.
        TerminalRow nextHyperlink = nextLineIndex < ((Number) this.count.getValue()).intValue() ? lines.visibleRow(nextLineIndex) : null;
        List spans = (List) this.itemsState.getValue();
        // Per-line flags come from the current spans list for this line index.
        boolean[] isFirstTokenInLine = (boolean[]) CollectionUtils.getBooleanArray(lineIndex, spans);
        GlyphAwarePaint textMeasurer = this.measurer;
        float lineHeightPx = this.itemWidth;
        // The glyph run is looked up from the screen, the line index and the value stored in
        // itemWidth.
        LineMetrics nativeCanvas = textMeasurer.findGlyphRun(lines, lineIndex, lineHeightPx);
        int columnOffset = lines.clampVisibleIndex(lineIndex);
        // Boxed because renderLine takes the composing flag as a Boolean.
        Boolean visible = this.enabled;

        // The argument order here, not the field order, decides which stored value reaches each
        // renderLine parameter.
        LineRenderer.renderLine(drawScope, focusedHyperlink, lineIndex, lineHeightPx, this.itemHeight, this.spacing, textMeasurer, this.paint, this.startOffset, this.endOffset, this.shape, this.clipped, isFirstTokenInLine, this.color, this.backgroundColor, visible, prevHyperlink, nextHyperlink, nativeCanvas, columnOffset);
        return Unit.INSTANCE;
    }
}
