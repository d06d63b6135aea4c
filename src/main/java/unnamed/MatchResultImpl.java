/*
 * Wraps a java.util.regex Matcher positioned on one match together with its input. getMatches
 * builds a MatchGroups view on first use and caches it. getRange reports the match bounds through
 * MathUtils.toRange. nextMatch starts a fresh matcher on the same pattern to find the following
 * match.
 */
package unnamed;

import java.util.List;
import java.util.regex.Matcher;
import kotlin.ranges.IntRange;

public final class MatchResultImpl {
    public MatchGroups matchList;
    public final Matcher matcher;
    public final CharSequence input;
    public final MatchGroupsView groupsView;

    public MatchResultImpl(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
        this.input = input;
        this.groupsView = new MatchGroupsView(this, (byte) 0);
    }

    public final List getMatches() {
        MatchGroups matchGroups = this.matchList;
        if (matchGroups == null) {
            matchGroups = new MatchGroups(this);
            this.matchList = matchGroups;
        }
        matchGroups.getClass();
        return matchGroups;
    }

    public final IntRange getRange() {
        Matcher matcher = this.matcher;
        return MathUtils.toRange(matcher.start(), matcher.end());
    }

    public final MatchResultImpl nextMatch() {
        Matcher matcher = this.matcher;
        // An empty match would be found again at the same spot, so the search moves one past it. A
        // match at 3..3 resumes at 4, while a match at 3..5 resumes at 5.
        int end = matcher.end() + (matcher.end() == matcher.start() ? 1 : 0);
        CharSequence charSequence = this.input;
        // Matcher.find(int) throws IndexOutOfBoundsException for a start beyond the length, so
        // this case returns null first.
        if (end > charSequence.length()) {
            return null;
        }
        // A new matcher leaves this result's matcher, and so its range, unchanged.
        Matcher matcher2 = matcher.pattern().matcher(charSequence);
        matcher2.getClass();
        if (matcher2.find(end)) {
            return new MatchResultImpl(matcher2, charSequence);
        }
        return null;
    }
}
