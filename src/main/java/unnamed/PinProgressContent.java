package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The content of PinEntryKt.PinProgressIndicator: one round dot in indicatorColor per digit
 * entered, so the digits themselves are never shown.
 */
public final class PinProgressContent implements Function3<Object, Object, Object, Unit> {
    public final int count;
    public final long indicatorColor;

    public PinProgressContent(int count, long indicatorColor) {
        this.count = count;
        this.indicatorColor = indicatorColor;
    }

    @Override
    public Unit invoke(Object scope, Object composerObj, Object changed) {
        r51 composer = (r51) composerObj;
        for (int i = 0; i < count; i++) {
            nx0.a(w10.z(nn.m(ul3.f(p62.a, 12.0F, 12.0F, 0), indicatorColor, nx0.x0), "pin_dot"), mo0.k, null, composer, 0, 4);
        }
        return Unit.INSTANCE;
    }
}
