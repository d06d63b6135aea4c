package unnamed;

/**
 * A lambda of the host editor screens (HostEditorKt) with what it captures; its body is not in the recovered sources.
 */
public final class q91 extends KindLambda {
    public final boolean a;
    public final Object b;
    public final Object c;

    public q91(boolean a, Object b, Object c) {
        super((byte) 0);
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
