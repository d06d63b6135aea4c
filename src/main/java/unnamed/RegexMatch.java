package unnamed;

import java.util.regex.Matcher;

/** A successful match of a pattern over a whole line. */
public final class RegexMatch {
    public final Matcher matcher;
    public final CharSequence input;

    public RegexMatch(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
        this.input = input;
    }

    /** The text of every group, group 0 (the whole match) first; a group that took no part is "". */
    public final GroupValues groupValues() {
        return new GroupValues(this.matcher);
    }
}
