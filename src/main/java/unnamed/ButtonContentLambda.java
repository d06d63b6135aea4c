package unnamed;

/**
 * The content lambda of a vault action button (ComposeLambda2 kind 1) with the enabled flag it
 * captures; its body is not in the recovered sources.
 */
public final class ButtonContentLambda extends KindLambda {
    public final boolean enabled;

    public ButtonContentLambda(byte kind, boolean enabled) {
        super(kind);
        this.enabled = enabled;
    }
}
