package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The security section's actions: set or change the PIN, turn the app lock off, biometric unlock,
 * lock now, the auto-lock delay, the re-authentication mode and clearing the editor drafts.
 */
public final class SecuritySettingsActions {
    public final Function1 onConfigurePin;
    public final Function0 onClearAppLock;
    public final Function1 onSetBiometricUnlockEnabled;
    public final Function0 onLockNow;
    public final Function1 onSetAutoLockDelay;
    public final Function1 onSetReauthentication;
    public final Function0 onClearEditorDrafts;

    public SecuritySettingsActions(Function1 onConfigurePin, Function0 onClearAppLock, Function1 onSetBiometricUnlockEnabled,
            Function0 onLockNow, Function1 onSetAutoLockDelay, Function1 onSetReauthentication, Function0 onClearEditorDrafts) {
        this.onConfigurePin = onConfigurePin;
        this.onClearAppLock = onClearAppLock;
        this.onSetBiometricUnlockEnabled = onSetBiometricUnlockEnabled;
        this.onLockNow = onLockNow;
        this.onSetAutoLockDelay = onSetAutoLockDelay;
        this.onSetReauthentication = onSetReauthentication;
        this.onClearEditorDrafts = onClearEditorDrafts;
    }
}
