package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Sends a character produced by a key to the terminal, with the modifiers of that key press. */
public final class KeyInputCallback implements Function1 {
    public final KeyInputHandler handler;
    public final int modifiers;

    public KeyInputCallback(KeyInputHandler handler, int modifiers) {
        this.handler = handler;
        this.modifiers = modifiers;
    }

    @Override
    public final Object invoke(Object codePoint) {
        this.handler.editor.sendRawKey(this.modifiers, ((Number) codePoint).intValue());
        return Unit.INSTANCE;
    }
}
