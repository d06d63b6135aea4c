/*
 * Composes a single digit key's text from the char it keeps.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A digit key's content (PinEntryKt.DigitCell): the digit as text.
 */
public final class DigitLabel implements Function2<Object, Object, Unit> {
    public final char digit;

    public DigitLabel(char digit) {
        this.digit = digit;
    }

    @Override
    public Unit invoke(Object composer, Object changed) {
        // String.valueOf makes a one-character string, so '7' shows as "7".
        TextField2.text(String.valueOf(digit), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        return Unit.INSTANCE;
    }
}
