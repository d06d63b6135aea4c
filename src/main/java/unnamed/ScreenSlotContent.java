package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable singletons of UiUtils (its lambda fields), one class for several bodies picked by kind.
 * Their bodies are not part of the partial decompilation, so each composes nothing; kept so the
 * fields exist.
 */
public final class ScreenSlotContent implements Function2 {
    public final byte kind;

    public ScreenSlotContent(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return Unit.INSTANCE;
    }
}
