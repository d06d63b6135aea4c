package unnamed;

import kotlin.Unit;

/**
 * kinds 0, 9 and 10 dismiss a dialog (set its visibility state to false). Other kinds: body not recovered.
 */
public final class x03 extends KindLambda {
    public final Object a;

    public x03(Object a, byte kind) {
        super(kind);
        this.a = a;
    }

    @Override
    protected Object call(Object... args) {
        if (args.length == 0 && (kind == 0 || kind == 9 || kind == 10)) {
            ((q92) a).setValue(Boolean.FALSE);
            return Unit.INSTANCE;
        }
        throw notRecovered();
    }
}
