package unnamed;

/**
 * The click handler of a vault action button (ComposeLambda2 kind 1) with the actions and command
 * text it captures; its body is not in the recovered sources.
 */
public final class VaultActionLambda extends KindLambda {
    public final VaultActions actions;
    public final MutableValue commandText;

    public VaultActionLambda(VaultActions actions, MutableValue commandText, byte kind) {
        super(kind);
        this.actions = actions;
        this.commandText = commandText;
    }
}
