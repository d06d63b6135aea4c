// Stand-in for MatchGroupsView (outside code): kotlin's MatcherMatchResult.groups view over a match.
package unnamed;

public final class MatchGroupsView {
    public final MatchResultImpl result;
    public final byte kind;

    public MatchGroupsView(MatchResultImpl result, byte kind) {
        this.result = result;
        this.kind = kind;
    }
}
