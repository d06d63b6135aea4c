package unnamed;

/**
 * A lambda of the host editor screens (HostEditorKt) with what it captures; its body is not in the recovered sources.
 */
public final class t60 extends KindLambda {

    public t60(byte kind) {
        super(kind);
    }
}
