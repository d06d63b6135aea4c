package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Default of PinEntryKt.LocalPinFallback: no override, so the window width decides the layout.
 */
public final class PinFallbackDefault implements Function0<Object> {
    @Override
    public Object invoke() {
        return null;
    }
}
