package unnamed;

/**
 * A lambda of the host editor screens (HostEditorKt) with what it captures; its body is not in the recovered sources.
 */
public final class wo0 extends KindLambda {
    public final Object a;
    public final Object b;

    public wo0(Object a, Object b) {
        super((byte) 0);
        this.a = a;
        this.b = b;
    }

    public wo0(Object a, Object b, byte kind) {
        super(kind);
        this.a = a;
        this.b = b;
    }
}
