package unnamed;

/**
 * A lambda of the host editor screens (HostEditorKt) with what it captures; its body is not in the recovered sources.
 */
public final class d70 extends KindLambda {

    public d70(byte kind) {
        super(kind);
    }
}
