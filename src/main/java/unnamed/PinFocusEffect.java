package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The LaunchedEffect block of PinEntryKt.PinEntryField: focuses the PIN field, so the key handler
 * gets the keys, and brings up the software keyboard when there is one.
 */
public final class PinFocusEffect implements Function2<Object, Object, Object> {
    public final j01 focusRequester;
    public final qo3 keyboard;

    public PinFocusEffect(j01 focusRequester, qo3 keyboard) {
        this.focusRequester = focusRequester;
        this.keyboard = keyboard;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        j01.a(focusRequester);
        if (keyboard != null) {
            keyboard.show();
        }
        return Unit.INSTANCE;
    }
}
