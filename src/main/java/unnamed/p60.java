package unnamed;

/**
 * A lambda of the host editor screens (HostEditorKt) with what it captures; its body is not in the recovered sources.
 */
public final class p60 extends KindLambda {

    public p60(byte kind) {
        super(kind);
    }
}
