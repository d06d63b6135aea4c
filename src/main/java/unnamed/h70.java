package unnamed;

/**
 * A lambda of the host editor screens (HostEditorKt) with what it captures; its body is not in the recovered sources.
 */
public final class h70 extends KindLambda {

    public h70(byte kind) {
        super(kind);
    }
}
