// Stand-in for MatchGroups (outside code): kotlin's MatcherMatchResult.groupValues, each group's text ("" for a group that did not match).
package unnamed;

import java.util.AbstractList;

public final class MatchGroups extends AbstractList<String> {
    public final MatchResultImpl result;

    public MatchGroups(MatchResultImpl result) {
        this.result = result;
    }

    @Override
    public String get(int index) {
        String group = result.matcher.group(index);
        return group == null ? "" : group;
    }

    @Override
    public int size() {
        return result.matcher.groupCount() + 1;
    }
}
