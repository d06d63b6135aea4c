package unnamed;

import java.util.Set;

import kotlin.Triple;
import kotlin.collections.SetsKt;
import kotlin.text.MatchResult;

/** Character rules for finding URLs in plain terminal text. */
public final class TerminalText {
    /** Characters that cannot be part of a URL and so end a run of URL characters. */
    public static final Set characterSet = SetsKt.setOf(new Character[]{'"', '<', '>', '{', '}', '|', '\\', '^', '`', '\u2502'});

    private TerminalText() {
    }

    /** Whether c can continue a run of URL text: printable, not blank and not a delimiter. */
    public static boolean isWordChar(char c) {
        return c > ' ' && c != '\u007f' && !Character.isWhitespace(c) && !Character.isSpaceChar(c) && !characterSet.contains(c);
    }

    /**
     * Drops the punctuation a URL in running text is wrapped in: leading opening brackets and
     * quotes, trailing sentence punctuation and quotes, and trailing closing brackets that have no
     * opening bracket inside the text.
     */
    public static String trimEdges(String text) {
        int start = 0;
        int end = text.length();
        while (start < end && "([{'\"".indexOf(text.charAt(start)) >= 0) {
            start++;
        }
        while (end > start) {
            char c = text.charAt(end - 1);
            if (".,;:!?'\"".indexOf(c) >= 0) {
                end--;
                continue;
            }
            int close = ")]}".indexOf(c);
            if (close >= 0 && count(text, start, end, "([{".charAt(close)) < count(text, start, end, c)) {
                end--;
                continue;
            }
            break;
        }
        return text.substring(start, end);
    }

    /**
     * A URL match in a line's text as (start, end, URL) with its edges trimmed, or null when
     * nothing is left of it.
     */
    public static Object urlSpan(Object match) {
        MatchResult result = (MatchResult) match;
        String trimmed = trimEdges(result.getValue());
        if (trimmed.length() == 0) {
            return null;
        }
        int start = result.getRange().getFirst();
        return new Triple(start, start + trimmed.length(), trimmed);
    }

    private static int count(String text, int start, int end, char c) {
        int n = 0;
        for (int i = start; i < end; i++) {
            if (text.charAt(i) == c) {
                n++;
            }
        }
        return n;
    }
}
