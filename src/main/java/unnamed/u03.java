package unnamed;

/**
 * A lambda of the host editor screens (HostEditorKt) with what it captures; its body is not in the recovered sources.
 */
public final class u03 extends KindLambda {
    public final boolean a;
    public final Object b;

    public u03(boolean a, Object b, byte kind) {
        super(kind);
        this.a = a;
        this.b = b;
    }
}
