package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A digit key's click (PinEntryKt.DigitCell): hands the key's digit to onPinChanged.
 */
public final class DigitClickHandler implements Function0<Unit> {
    public final Function1 onPinChanged;
    public final char digit;

    public DigitClickHandler(Function1 onPinChanged, char digit) {
        this.onPinChanged = onPinChanged;
        this.digit = digit;
    }

    @Override
    public Unit invoke() {
        onPinChanged.invoke(digit);
        return Unit.INSTANCE;
    }
}
