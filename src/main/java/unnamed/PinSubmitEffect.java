package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The LaunchedEffect block of PinEntryKt.PinEntryField, run on each change of the PIN: with a
 * fixed pinLength the PIN is submitted as soon as it has that many digits; without one it waits
 * for Enter or the confirm key.
 */
public final class PinSubmitEffect implements Function2<Object, Object, Object> {
    public final Integer pinLength;
    public final q92 pinState;
    public final Function1 onPinEntered;
    public final q92 enabledState;

    public PinSubmitEffect(Integer pinLength, q92 pinState, Function1 onPinEntered, q92 enabledState) {
        this.pinLength = pinLength;
        this.pinState = pinState;
        this.onPinEntered = onPinEntered;
        this.enabledState = enabledState;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if (pinLength != null && ((String) pinState.getValue()).length() == pinLength.intValue()) {
            PinEntryKt.submitPinIfComplete(pinLength, onPinEntered, pinState, enabledState);
        }
        return Unit.INSTANCE;
    }
}
