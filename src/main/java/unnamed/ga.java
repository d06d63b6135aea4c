package unnamed;

/**
 * A lambda of the host editor screens (HostEditorKt) with what it captures; its body is not in the recovered sources.
 */
public final class ga extends KindLambda {
    public final Object a;

    public ga(Object a, byte kind) {
        super(kind);
        this.a = a;
    }
}
