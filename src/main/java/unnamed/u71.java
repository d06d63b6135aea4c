package unnamed;

/**
 * kind 1 is a rememberSaveable initialiser: a state holding the given selection. Other kinds: body not recovered.
 */
public final class u71 extends KindLambda {
    public final Object a;

    public u71(Object a, byte kind) {
        super(kind);
        this.a = a;
    }

    @Override
    protected Object call(Object... args) {
        if (kind == 1 && args.length == 0) {
            return kd0.O(a);
        }
        throw notRecovered();
    }
}
