package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Clears a flag state: PinEntryKt.PinProgressIndicator's paste menu closes through it (variant 13,
 * the menu's dismiss request).
 */
public final class ClearAction implements Function0<Unit> {
    public final q92 flag;
    public final byte variant;

    public ClearAction(q92 flag, byte variant) {
        this.flag = flag;
        this.variant = variant;
    }

    @Override
    public Unit invoke() {
        flag.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
