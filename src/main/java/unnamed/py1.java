package unnamed;

/**
 * A lambda of the host editor screens (HostEditorKt) with what it captures; its body is not in the recovered sources.
 */
public final class py1 extends KindLambda {
    public final float a;
    public final Object b;

    public py1(float a, Object b) {
        super((byte) 0);
        this.a = a;
        this.b = b;
    }
}
