/*
 * Builds the PIN field's body on each composition from a snapshot of pinState, and creates the
 * digit, delete, clear and paste callbacks. The digit, delete and clear callbacks go through
 * PinEntryKt.appendDigit or updatePin with the same maxLength, enabledState, pinState and
 * onPinChangedState that PinFieldUpdater uses, so on-screen keys and hardware keys change the PIN
 * the same way. Paste starts a ClipTextCoroutine in coroutineScope instead of changing the PIN
 * directly. The rows are emitted in a fixed order: hint, description, dots, pad, then the optional
 * confirm, status and action parts.
 */
package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import website.sung.mangossh.R;

/**
 * The content of PinEntryKt.PinEntryField: the hint and description, the progress dots, the
 * digit pad with its clear and delete keys, a confirm key when no fixed pinLength submits the PIN
 * by itself, the status line and the action button.
 */
public final class PinFieldContent implements Function3<Object, Object, Object, Unit> {
    public final boolean wide;
    public final o40 colors;
    public final String actionLabel;
    public final Function0 onAction;
    public final String descriptionText;
    public final String hintText;
    public final boolean enabled;
    public final q92 enabledState;
    public final CoroutineScope coroutineScope;
    public final p30 density;
    public final Integer pinLength;
    public final int maxLength;
    public final q92 onPinChangedState;
    public final q92 pinState;
    public final String statusText;
    public final boolean showStatus;
    public final boolean showActions;
    public final zd1 icon;
    public final Function1 onPinEntered;

    public PinFieldContent(boolean wide, o40 colors, String actionLabel, Function0 onAction, String descriptionText, String hintText, boolean enabled, q92 enabledState, CoroutineScope coroutineScope, p30 density, Integer pinLength, int maxLength, q92 onPinChangedState, q92 pinState, String statusText, boolean showStatus, boolean showActions, zd1 icon, Function1 onPinEntered) {
        this.wide = wide;
        this.colors = colors;
        this.actionLabel = actionLabel;
        this.onAction = onAction;
        this.descriptionText = descriptionText;
        this.hintText = hintText;
        this.enabled = enabled;
        this.enabledState = enabledState;
        this.coroutineScope = coroutineScope;
        this.density = density;
        this.pinLength = pinLength;
        this.maxLength = maxLength;
        this.onPinChangedState = onPinChangedState;
        this.pinState = pinState;
        this.statusText = statusText;
        this.showStatus = showStatus;
        this.showActions = showActions;
        this.icon = icon;
        this.onPinEntered = onPinEntered;
    }

    @Override
    public Unit invoke(Object scope, Object composerObj, Object changed) {
        UiComposer composer = (UiComposer) composerObj;
        // This snapshot drives the dot count, the delete state and the confirm key's enabled
        // check. The callbacks read pinState again when they run, because this snapshot may be
        // stale by then.
        String pin = (String) pinState.getValue();
        // The context is only needed to build the ClipboardAccess that the paste coroutine reads
        // from.
        Context context = (Context) composer.j(CompositionLocals.LocalContext);
        Function1 onDigit = digit -> {
            PinEntryKt.appendDigit(maxLength, pinState, enabledState, onPinChangedState, (Character) digit);
            return Unit.INSTANCE;
        };
        // An empty PIN is left as it is. Otherwise the last digit is dropped, for example "123"
        // becomes "12", and updatePin applies the same limits as every other change.
        Function0 onDelete = () -> {
            String current = (String) pinState.getValue();
            if (!current.isEmpty()) {
                PinEntryKt.updatePin(maxLength, enabledState, pinState, onPinChangedState, current.substring(0, current.length() - 1));
            }
            return Unit.INSTANCE;
        };
        Function0 onClear = () -> {
            PinEntryKt.updatePin(maxLength, enabledState, pinState, onPinChangedState, "");
            return Unit.INSTANCE;
        };
        // A paste runs ClipTextCoroutine: the clipboard text's digits go through
        // updatePin, which drops a paste longer than maxLength.
        Function0 onPaste = () -> {
            i32.w(coroutineScope, null, null, new ClipTextCoroutine(new ClipboardAccess(context), pinLength, maxLength,
                    (MutableValue) enabledState, (MutableValue) pinState, (MutableValue) onPinChangedState, null), 3);
            return Unit.INSTANCE;
        };

        ScreenRows.text(hintText, "pin_hint", composer);
        ScreenRows.text(descriptionText, "pin_description", composer);
        // The indicator gets the digit count, 0 as its change flags and enabled as its paste
        // switch, so paste is offered only while the field is enabled.
        PinEntryKt.PinProgressIndicator(pin.length(), 0, onPaste, composer, enabled);
        // Only the keys 1 to 9 are drawn here, in order. PinActionRow also receives onDigit,
        // together with delete and clear.
        for (char digit = '1'; digit <= '9'; digit++) {
            PinEntryKt.DigitCell(digit, enabled, p62.a, onDigit, composer, 0);
        }
        // The second argument tells PinActionRow whether the snapshot holds any digit.
        PinEntryKt.PinActionRow(enabled, !pin.isEmpty(), onDigit, onDelete, onClear, composer, 0);
        // Without a fixed pinLength nothing submits by itself: the confirm key does, once the PIN
        // has the 4 digits submitPinIfComplete asks for.
        ScreenRows.part(-1457826513, pinLength == null, () -> {
            Function0 onConfirm = () -> {
                PinEntryKt.submitPinIfComplete(pinLength, onPinEntered, pinState, enabledState);
                return Unit.INSTANCE;
            };
            // The confirm key is enabled only while the field is enabled and the snapshot has at
            // least 4 digits. For example, with "123" it stays disabled.
            ScreenRows.button(StringResources.stringResource(R.string.pin_entry_confirm, composer), "pin_confirm", enabled && pin.length() >= 4, onConfirm, composer);
        }, composer);
        // The status line needs both showStatus and a non-null statusText.
        ScreenRows.part(-1457826514, showStatus && statusText != null, () -> ScreenRows.text(statusText, "pin_status", composer), composer);
        // The action button appears only when showActions is set and both onAction and actionLabel
        // are non-null. It follows enabled like the other keys.
        ScreenRows.part(-1457826515, showActions && onAction != null && actionLabel != null, () -> ScreenRows.button(actionLabel, "pin_action", enabled, onAction, composer), composer);
        return Unit.INSTANCE;
    }
}
