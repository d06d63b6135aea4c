package unnamed;

import kotlin.Unit;

/**
 * kind 29 hides a dialog (sets its visibility state to false). Other kinds: body not recovered.
 */
public final class jz1 extends KindLambda {
    public final Object a;

    public jz1(Object a, byte kind) {
        super(kind);
        this.a = a;
    }

    @Override
    protected Object call(Object... args) {
        if (kind == 29) {
            if (args.length == 0) {
                ((q92) a).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
        }
        throw notRecovered();
    }
}
