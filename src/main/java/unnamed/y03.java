package unnamed;

/**
 * A lambda of the host editor screens (HostEditorKt) with what it captures; its body is not in the recovered sources.
 */
public final class y03 extends KindLambda {
    public final Object a;

    public y03(Object a, byte kind) {
        super(kind);
        this.a = a;
    }
}
