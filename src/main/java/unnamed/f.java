package unnamed;

/**
 * A lambda of the host editor screens (HostEditorKt) with what it captures; its body is not in the recovered sources.
 */
public final class f extends KindLambda {
    public final Object a;
    public final Object b;
    public final Object c;

    public f(Object a, Object b, Object c, byte kind) {
        super(kind);
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
