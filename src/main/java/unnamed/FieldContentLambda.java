package unnamed;

/**
 * A composable lambda of the host editor's full-command field (ComposeLambda2 kind 0) with the flag
 * it captures; its body is not in the recovered sources.
 */
public final class FieldContentLambda extends KindLambda {
    public final boolean flag;

    public FieldContentLambda(byte kind, boolean flag) {
        super(kind);
        this.flag = flag;
    }
}
