package unnamed;

/**
 * A lambda of the host editor screens (HostEditorKt) with what it captures; its body is not in the recovered sources.
 */
public final class c0 extends KindLambda {
    public final Object a;

    public c0(Object a, byte kind) {
        super(kind);
        this.a = a;
    }
}
