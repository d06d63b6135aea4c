package unnamed;

/**
 * State initialisers for rememberSaveable: kind 10 a state holding null (no pending command), 11 a state holding false (collapsed), 12 a state holding the empty text (an empty filter). Other kinds: body not recovered.
 */
public final class r80 extends KindLambda {

    public r80(byte kind) {
        super(kind);
    }

    @Override
    protected Object call(Object... args) {
        if (args.length == 0) {
            switch (kind) {
                case 10:
                    return kd0.O(null);
                case 11:
                    return kd0.O(Boolean.FALSE);
                case 12:
                    return kd0.O("");
                default:
                    break;
            }
        }
        throw notRecovered();
    }
}
