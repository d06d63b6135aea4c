package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Kind 14: adds a typed character (a code point) to the input method composition held in target. */
public final class DispatchingCallback implements Function1 {
    public final Object target;
    public final byte kind;

    public DispatchingCallback(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object codePoint) {
        ComposingBuffer buffer = (ComposingBuffer) this.target;
        buffer.textState.setValue(buffer.getText() + new String(Character.toChars(((Number) codePoint).intValue())));
        return Unit.INSTANCE;
    }
}
