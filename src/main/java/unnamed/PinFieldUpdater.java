/*
 * Decides whether a hardware key event changes the PIN. Events that are not KeyEventWrapper, are
 * not key-down, or arrive while enabledState is false return false, so those keys are left to
 * other handlers.
 */
package unnamed;

import android.view.KeyEvent;

import kotlin.jvm.functions.Function1;

/**
 * Key handling of PinEntryKt.PinEntryField: a digit key appends its digit, Backspace drops the last
 * digit and Enter submits a complete PIN. Only key-down events are handled; the result tells whether
 * the key was used.
 */
public final class PinFieldUpdater implements Function1<Object, Boolean> {
    public final Integer pinLength;
    public final Function1 onPinEntered;
    public final q92 pinState;
    public final q92 enabledState;
    public final int maxLength;
    public final q92 onPinChangedState;

    public PinFieldUpdater(Integer pinLength, Function1 onPinEntered, q92 pinState, q92 enabledState, int maxLength, q92 onPinChangedState) {
        this.pinLength = pinLength;
        this.onPinEntered = onPinEntered;
        this.pinState = pinState;
        this.enabledState = enabledState;
        this.maxLength = maxLength;
        this.onPinChangedState = onPinChangedState;
    }

    @Override
    public Boolean invoke(Object keyEvent) {
        if (!(keyEvent instanceof KeyEventWrapper)) {
            return false;
        }
        KeyEvent event = ((KeyEventWrapper) keyEvent).event;
        if (event.getAction() != KeyEvent.ACTION_DOWN || !(Boolean) enabledState.getValue()) {
            return false;
        }
        int code = event.getKeyCode();
        if (code >= KeyEvent.KEYCODE_0 && code <= KeyEvent.KEYCODE_9) {
            // Maps a top-row keycode to its character, for example KEYCODE_5 gives '0' +
            // (KEYCODE_5 - KEYCODE_0) = '5'. appendDigit then applies maxLength.
            PinEntryKt.appendDigit(maxLength, pinState, enabledState, onPinChangedState, (char) ('0' + code - KeyEvent.KEYCODE_0));
            return true;
        }
        // Numpad keys are mapped the same way from KEYCODE_NUMPAD_0, so NUMPAD_7 also gives '7'.
        if (code >= KeyEvent.KEYCODE_NUMPAD_0 && code <= KeyEvent.KEYCODE_NUMPAD_9) {
            PinEntryKt.appendDigit(maxLength, pinState, enabledState, onPinChangedState, (char) ('0' + code - KeyEvent.KEYCODE_NUMPAD_0));
            return true;
        }
        String pin = (String) pinState.getValue();
        // Backspace is reported as used even on an empty PIN, where nothing changes.
        if (code == KeyEvent.KEYCODE_DEL) {
            if (!pin.isEmpty()) {
                PinEntryKt.updatePin(maxLength, enabledState, pinState, onPinChangedState, pin.substring(0, pin.length() - 1));
            }
            return true;
        }
        // Enter is always reported as used. submitPinIfComplete decides whether the current PIN is
        // long enough to submit.
        if (code == KeyEvent.KEYCODE_ENTER || code == KeyEvent.KEYCODE_NUMPAD_ENTER) {
            PinEntryKt.submitPinIfComplete(pinLength, onPinEntered, pinState, enabledState);
            return true;
        }
        // Every other key, letters included, returns false.
        return false;
    }
}
