/*
 * Matches a span of text against a fixed literal for the CharMatcher contract. getResult returns
 * the matcher itself, and mode only changes how toString prints it.
 */
package unnamed;

import android.text.TextUtils;

public final class LiteralTagMatcher implements CharMatcher {
    public final byte mode;
    public final String literal;

    public LiteralTagMatcher(String literal, byte mode) {
        this.mode = mode;
        this.literal = literal;
    }

    @Override // CharMatcher
    public final Object getResult() {
        return this;
    }

    @Override // CharMatcher
    public final boolean matchesAt(CharSequence charSequence, int start, int end, MatchState matchState) {
        // TextUtils.equals compares character content, so any CharSequence with the same
        // characters as the literal matches.
        if (TextUtils.equals(charSequence.subSequence(start, end), this.literal)) {
            // On a match only bits 0 and 1 are kept and bit 2 is set: flags 11 become (11 & 3) | 4
            // = 7. Returning false signals the match; true means no match here.
            matchState.flags = (matchState.flags & 3) | 4;
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final String toString() {
        switch (this.mode) {
            case 1:
                // Mode 1 prints the literal in angle brackets, for example "<b>"; any other mode
                // uses Object's default text.
                return "<" + this.literal + ">";
            default:
                return super.toString();
        }
    }
}
