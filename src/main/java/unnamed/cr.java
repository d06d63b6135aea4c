package unnamed;

/**
 * A lambda of the host editor screens (HostEditorKt) with what it captures; its body is not in the recovered sources.
 */
public final class cr extends KindLambda {
    public final Object a;
    public final boolean b;
    public final Object c;
    public final Object d;
    public final Object e;

    public cr(Object a, boolean b, Object c, Object d, Object e) {
        super((byte) 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
