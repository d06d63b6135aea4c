// Stand-in for BoundaryFunctions (outside code): Compose foundation's BoundaryFunction values of SelectionAdjustment: Word (PRIMARY) and Paragraph (SECONDARY).
package unnamed;

import java.text.BreakIterator;

public interface BoundaryFunctions {
    /** Returns {start, end} of the boundary around offset in text. */
    int[] range(String text, int offset);

    BoundaryFunctions PRIMARY = (text, offset) -> {
        if (text.isEmpty()) return new int[] {0, 0};
        int at = Math.max(0, Math.min(offset, text.length()));
        BreakIterator words = BreakIterator.getWordInstance();
        words.setText(text);
        int end = words.following(Math.min(at, text.length() - 1));
        if (end == BreakIterator.DONE) end = text.length();
        int start = words.preceding(end);
        if (start == BreakIterator.DONE) start = 0;
        return new int[] {start, end};
    };

    BoundaryFunctions SECONDARY = (text, offset) -> {
        int at = Math.max(0, Math.min(offset, text.length()));
        int start = at == 0 ? 0 : text.lastIndexOf('\n', at - 1) + 1;
        int end = text.indexOf('\n', at);
        return new int[] {start, end < 0 ? text.length() : end};
    };
}
