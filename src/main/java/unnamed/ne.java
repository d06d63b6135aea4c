package unnamed;

/**
 * A lambda of the host editor screens (HostEditorKt) with what it captures; its body is not in the recovered sources.
 */
public final class ne extends KindLambda {

    public ne(byte kind) {
        super(kind);
    }
}
