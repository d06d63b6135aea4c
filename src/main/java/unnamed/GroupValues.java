package unnamed;

import java.util.AbstractList;
import java.util.regex.Matcher;

/** The group texts of a match, group 0 first; a group that took no part reads as "". */
public final class GroupValues extends AbstractList<String> {
    public final Matcher matcher;

    public GroupValues(Matcher matcher) {
        this.matcher = matcher;
    }

    @Override
    public String get(int index) {
        String group = this.matcher.group(index);
        return group == null ? "" : group;
    }

    @Override
    public int size() {
        return this.matcher.groupCount() + 1;
    }
}
