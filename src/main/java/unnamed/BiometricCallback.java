/*
 * Handles the outcome of one biometric unlock prompt for a BiometricUnlockPrompt, and acts only
 * while the controller's activeSession is still the crypto object this callback was made for. On
 * an error or a success it first clears that session, so a second callback for the same object
 * does nothing. A success unlocks the app only if the controller's state checks pass, the returned
 * cipher is the presented one, and doFinal completes. Any other success outcome logs
 * BIOMETRIC_UNLOCK_FAILED and calls onFailure. Both the error path and the success path end by
 * invoking cryptoSource.
 */
package unnamed;

import androidx.biometric.BiometricPrompt;

import java.util.Arrays;

import javax.crypto.Cipher;

import kotlin.Result;

public final class BiometricCallback extends BiometricPrompt.AuthenticationCallback {
    public final BiometricUnlockPrompt owner;
    public final BiometricCryptoObject cryptoObject;

    public BiometricCallback(BiometricUnlockPrompt owner, BiometricCryptoObject cryptoObject) {
        this.owner = owner;
        this.cryptoObject = cryptoObject;
    }

    @Override
    public final void onAuthenticationError(int errorCode, CharSequence errString) {
        errString.getClass();
        BiometricCryptoObject presentedObject = this.cryptoObject;
        presentedObject.getClass();
        BiometricUnlockPrompt host = this.owner;
        AppLockController controller = host.host;
        BiometricCryptoObject active = controller.activeSession;
        // A stale callback is ignored entirely, including the cryptoSource call. That happens when
        // a newer prompt has replaced activeSession or it was already cleared.
        if (active != presentedObject) {
            return;
        }
        if (active == presentedObject) {
            controller.activeSession = null;
        }
        // these error codes are not reported as a failure
        if (!Arrays.asList(new Integer[]{5, 10, 13}).contains(errorCode)) {
            host.onFailure.invoke();
        }
        // Runs after every error that passed the stale check, whether or not onFailure fired.
        host.cryptoSource.invoke();
    }

    /**
     * A single rejected attempt does not end anything here: activeSession stays set, and neither
     * onFailure nor cryptoSource is called.
     */
    @Override
    public final void onAuthenticationFailed() {
        this.owner.host.getClass();
        this.cryptoObject.getClass();
    }

    @Override
    public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        AppLockController controller = this.owner.host;
        BiometricCryptoObject active = controller.activeSession;
        BiometricCryptoObject presentedObject = this.cryptoObject;
        if (active != presentedObject) {
            return;
        }
        BiometricPrompt.CryptoObject cryptoResult = result.getCryptoObject();
        Cipher cipher = cryptoResult != null ? cryptoResult.getCipher() : null;
        presentedObject.getClass();
        if (controller.activeSession == presentedObject) {
            controller.activeSession = null;
            // Unlock needs all of: not busy, a session owned by the current appState.timestamp,
            // the app still locked, and auth flags with both enabled and biometricEnabled set. For
            // example, a session created before the timestamp changed fails the ownerId test and
            // is reported as a failure.
            if (!(Boolean) controller.busy.getValue()
                    && presentedObject.ownerId == controller.appState.timestamp
                    && (Boolean) controller.locked.getValue()
                    && ((AuthFlag) controller.authFlags.getValue()).enabled
                    && ((AuthFlag) controller.authFlags.getValue()).biometricEnabled) {
                Cipher expected = (Cipher) presentedObject.cipher;
                // Reference check: the prompt must hand back the exact Cipher instance that was
                // presented. A null crypto result fails this check.
                if (cipher == expected) {
                    Object outcome;
                    // Any throwable from doFinal becomes a Result.Failure instead of propagating,
                    // and it is then reported like the other failures.
                    try {
                        outcome = expected.doFinal();
                    } catch (Throwable e) {
                        outcome = new Result.Failure(e);
                    }
                    if (!(outcome instanceof Result.Failure)) {
                        controller.appState.lock(false);
                        controller.scheduleAutoLock(false);
                    } else {
                        AnalyticsReporter.logError(AnalyticsEvent.BIOMETRIC_UNLOCK_FAILED, null);
                        this.owner.onFailure.invoke();
                    }
                } else {
                    AnalyticsReporter.logError(AnalyticsEvent.BIOMETRIC_UNLOCK_FAILED, null);
                    this.owner.onFailure.invoke();
                }
            } else {
                AnalyticsReporter.logError(AnalyticsEvent.BIOMETRIC_UNLOCK_FAILED, null);
                this.owner.onFailure.invoke();
            }
        } else {
            AnalyticsReporter.logError(AnalyticsEvent.BIOMETRIC_UNLOCK_FAILED, null);
            this.owner.onFailure.invoke();
        }
        // Reached on every non-stale success path, after either the unlock or the failure report.
        this.owner.cryptoSource.invoke();
    }
}
