package unnamed;

/**
 * A lambda of the host editor screens (HostEditorKt) with what it captures; its body is not in the recovered sources.
 */
public final class ys extends KindLambda {
    public final Object a;
    public final Object b;

    public ys(Object a, Object b, byte kind) {
        super(kind);
        this.a = a;
        this.b = b;
    }
}
