/*
 * A two-argument callback that renders one of two composables with the stored modifier and the
 * composer passed as its first argument. Kind 0 calls Alignment.render and any other kind calls
 * Closer.render, each with flags from interleaveBits(1).
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ByteDispatchFunction implements Function2 {
    public final byte kind;
    public final Modifier context;

    public ByteDispatchFunction(Modifier modifier, int value, byte kind) {
        this.kind = kind;
        this.context = modifier;
    }

    @Override
    public final Object invoke(Object outer, Object inner) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Modifier context = this.context;
        Composer composer = (Composer) outer;
        ((Integer) inner).getClass();
        switch (kind) {
            case 0:
                Alignment.render(context, composer, CommonUtils.interleaveBits(1));
                break;
            default:
                Closer.render(context, composer, CommonUtils.interleaveBits(1));
                break;
        }
        return unit;
    }
}
