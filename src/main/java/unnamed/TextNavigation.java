/*
 * Finds page-sized text ranges for accessibility navigation: one page is the rounded height of the
 * node's bounds. following returns from the start offset to the end of the line about one page
 * lower, and preceding returns from the line about one page higher to the start offset. Both read
 * the text layout through findBoundaryOffset, which picks a line's start or last character
 * depending on the paragraph direction. Both return null for empty text, at the edge of the text,
 * or when the bounds lookup throws IllegalStateException. layoutResult and node must be set before
 * any call.
 */
package unnamed;

public final class TextNavigation extends NavigationBase {
    public static TextNavigation instance;
    public static final TextDirection RTL_DIRECTION = TextDirection.Rtl;
    public static final TextDirection LTR_DIRECTION = TextDirection.Ltr;
    public TextLayoutInfo layoutResult;
    public AccessibilityNode node;

    @Override
    public final int[] following(int startOffset) {
        // No page follows an offset at or past the end of the text.
        if (this.text().length() <= 0 || startOffset >= this.text().length()) {
            return null;
        }
        int pageHeight;
        try {
            AccessibilityNode textNode = this.node;
            if (textNode == null) {
                Objects2.throwUninitialized("node");
                throw null;
            }
            Rect2 bounds = textNode.bounds();
            pageHeight = Math.round(bounds.bottom - bounds.top);
        } catch (IllegalStateException unused) {
            return null;
        }
        // Negative offsets are clamped to 0.
        if (startOffset <= 0) {
            startOffset = 0;
        }
        TextLayoutInfo layout = this.layoutResult;
        if (layout == null) {
            Objects2.throwUninitialized("layoutResult");
            throw null;
        }
        int startLine = layout.paragraphs.lineForOffset(startOffset);
        TextLayoutInfo layout2 = this.layoutResult;
        if (layout2 == null) {
            Objects2.throwUninitialized("layoutResult");
            throw null;
        }
        // Example: with line top 0 and a 500-pixel page, endTop is 500.
        float endTop = layout2.paragraphs.lineTop(startLine) + pageHeight;
        TextLayoutInfo layout3 = this.layoutResult;
        if (layout3 == null) {
            Objects2.throwUninitialized("layoutResult");
            throw null;
        }
        ParagraphLayout layoutInput = layout3.paragraphs;
        float lastLineTop = layoutInput.lineTop(layoutInput.lineCount - 1);
        TextLayoutInfo layout4 = this.layoutResult;
        int endLine;
        // If endTop is above the last line's top, endLine is the line found at that height.
        // Otherwise endLine becomes lineCount, which makes the last line the final line of the
        // range.
        if (endTop < lastLineTop) {
            if (layout4 == null) {
                Objects2.throwUninitialized("layoutResult");
                throw null;
            }
            endLine = layout4.paragraphs.lineForPosition(endTop);
        } else {
            if (layout4 == null) {
                Objects2.throwUninitialized("layoutResult");
                throw null;
            }
            endLine = layout4.paragraphs.lineCount;
        }
        // findBoundaryOffset on endLine - 1 returns the last character of that line for
        // left-to-right text, and adding 1 makes the end exclusive.
        return range(startOffset, findBoundaryOffset(endLine - 1, LTR_DIRECTION) + 1);
    }

    @Override
    public final int[] preceding(int startOffest) {
        // No page precedes offset 0.
        if (this.text().length() <= 0 || startOffest <= 0) {
            return null;
        }
        int pageHeight;
        try {
            AccessibilityNode textNode = this.node;
            if (textNode == null) {
                Objects2.throwUninitialized("node");
                throw null;
            }
            Rect2 bounds = textNode.bounds();
            pageHeight = Math.round(bounds.bottom - bounds.top);
        } catch (IllegalStateException unused) {
            return null;
        }
        int textLength = this.text().length();
        // Offsets past the end are clamped to the text length.
        if (textLength <= startOffest) {
            startOffest = textLength;
        }
        TextLayoutInfo layout = this.layoutResult;
        if (layout == null) {
            Objects2.throwUninitialized("layoutResult");
            throw null;
        }
        int startLine = layout.paragraphs.lineForOffset(startOffest);
        TextLayoutInfo layout2 = this.layoutResult;
        if (layout2 == null) {
            Objects2.throwUninitialized("layoutResult");
            throw null;
        }
        float top = layout2.paragraphs.lineTop(startLine) - pageHeight;
        int endLine = 0;
        // If the page reaches above the top of the text, endLine stays 0 and the range starts at
        // the beginning.
        if (top > 0.0f) {
            TextLayoutInfo layout3 = this.layoutResult;
            if (layout3 == null) {
                Objects2.throwUninitialized("layoutResult");
                throw null;
            }
            endLine = layout3.paragraphs.lineForPosition(top);
        }
        // When the start is the very end of the text, the first line moves down by one, as long as
        // it stays below startLine; for example, endLine 3 with startLine 10 becomes 4.
        if (startOffest == this.text().length() && endLine < startLine) {
            endLine++;
        }
        // Passing RTL gives the line start for left-to-right text, so the range starts at the
        // start of a line.
        return range(findBoundaryOffset(endLine, RTL_DIRECTION), startOffest);
    }

    /**
     * offset is used as a line index. If direction differs from the paragraph direction at that
     * line's start, the line's start offset is returned; otherwise lineEnd minus 1 is returned,
     * which is the line's last character.
     */
    public final int findBoundaryOffset(int offset, TextDirection direction) {
        TextLayoutInfo layout = this.layoutResult;
        if (layout == null) {
            Objects2.throwUninitialized("layoutResult");
            throw null;
        }
        int lineStart = layout.lineStart(offset);
        TextLayoutInfo layout2 = this.layoutResult;
        if (layout2 == null) {
            Objects2.throwUninitialized("layoutResult");
            throw null;
        }
        if (direction != layout2.paragraphDirection(lineStart)) {
            TextLayoutInfo layout3 = this.layoutResult;
            if (layout3 != null) {
                return layout3.lineStart(offset);
            }
            Objects2.throwUninitialized("layoutResult");
            throw null;
        }
        TextLayoutInfo layout4 = this.layoutResult;
        if (layout4 != null) {
            return layout4.paragraphs.lineEnd(offset, false) - 1;
        }
        Objects2.throwUninitialized("layoutResult");
        throw null;
    }
}
