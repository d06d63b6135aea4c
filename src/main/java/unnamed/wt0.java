package unnamed;

import kotlin.Unit;

/**
 * Click handlers on a state: kind 6 clears it (null: no pending command), 8 sets it true (opens), 9 sets it false (dismisses). Other kinds: body not recovered.
 */
public final class wt0 extends KindLambda {
    public final Object a;

    public wt0(Object a, byte kind) {
        super(kind);
        this.a = a;
    }

    @Override
    protected Object call(Object... args) {
        if (args.length == 0) {
            switch (kind) {
                case 6:
                    ((q92) a).setValue(null);
                    return Unit.INSTANCE;
                case 8:
                    ((q92) a).setValue(Boolean.TRUE);
                    return Unit.INSTANCE;
                case 9:
                    ((q92) a).setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                default:
                    break;
            }
        }
        throw notRecovered();
    }
}
