package unnamed;

/**
 * kind 8 makes a dialog id (a random UUID), remembered across recompositions by its caller. Other kinds: body not recovered.
 */
public final class g4 extends KindLambda {

    public g4(byte kind) {
        super(kind);
    }

    @Override
    protected Object call(Object... args) {
        if (kind == 8 && args.length == 0) {
            return java.util.UUID.randomUUID();
        }
        throw notRecovered();
    }
}
