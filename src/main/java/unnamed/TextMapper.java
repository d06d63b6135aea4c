/*
 * Derives text from a TerminalLine's cells, chosen by kind. Kind 0 returns the run's text, kind 1
 * returns the same text with marked cells blanked, and any other kind returns the URL spans found
 * in the line's plain text.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class TextMapper implements Function0 {
    public final byte kind;
    public final TerminalLine line;

    public TextMapper(TerminalLine terminalLine, byte b2) {
        this.kind = b2;
        this.line = terminalLine;
    }

    @Override
    public final Object invoke() {
        int i;
        switch (this.kind) {
            case 0:
                TextRun textRun = this.line.cells;
                // The end index is the length of the flags array, so the substring covers every
                // cell.
                return textRun.substring(0, textRun.flags.length);
            case 1:
                TextRun textRun2 = this.line.cells;
                int length = textRun2.flags.length;
                char[] cArr = new char[length];
                // marked cells are rendered as blanks
                for (i = 0; i < length; i++) {
                    cArr[i] = textRun2.isMarkerAt(i) ? ' ' : textRun2.getCharAt(i);
                }
                return new String(cArr);
            default:
                TerminalLine terminalLine = this.line;
                TextRun textRun3 = terminalLine.cells;
                // An empty run yields EmptyIterable without running the pattern.
                if (textRun3.isEmpty()) {
                    return EmptyIterable.INSTANCE;
                }
                // Matches of urlPattern are passed through TerminalText::urlSpan with
                // ViewParents.filterWith, and the result is then materialized.
                return ViewParents.materialize(ViewParents.filterWith(TerminalLine.urlPattern.findAll((String) terminalLine.plainText.getValue(), 0), TerminalText::urlSpan));
        }
    }
}
