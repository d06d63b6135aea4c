/*
 * Receives biometric prompt events and forwards them according to the kind stored in its
 * CallbackRef. Kind 0 reads an AuthTarget and only dereferences its fields. Any other kind posts
 * errors, failures and results into lazily created LiveValue fields of a BiometricState, but only
 * while its prompt is showing. On success, the first crypto primitive found in the result is
 * wrapped in a CryptoHolder. The authentication type is also resolved per API level and, if still
 * unknown, derived from the allowed authenticators.
 */
package unnamed;

import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.security.identity.IdentityCredential;
import android.security.identity.PresentationSession;

import java.lang.ref.Reference;
import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.Mac;

public final class BiometricAuthCallback extends BiometricPrompt.AuthenticationCallback {
    /**
     * Holds the target through a Reference, so every path first checks get() for null; a cleared
     * target means the event is dropped.
     */
    public final CallbackRef state;

    public BiometricAuthCallback(CallbackRef state) {
        this.state = state;
    }

    @Override
    public final void onAuthenticationError(int errorCode, CharSequence errString) {
        CallbackRef s = this.state;
        switch (s.kind) {
            // This kind delivers nothing: it only dereferences owner and listener, so a target
            // with a null field throws.
            case 0: {
                AuthTarget target = (AuthTarget) s.ref.get();
                if (target != null) {
                    target.owner.getClass();
                    target.listener.getClass();
                    return;
                }
                return;
            }
            default: {
                Reference ref = s.ref;
                // Errors are dropped when the state is gone, when it suppresses errors, or when no
                // prompt is showing.
                if (ref.get() == null || ((BiometricState) ref.get()).errorsSuppressed || !((BiometricState) ref.get()).promptShowing) {
                    return;
                }
                BiometricState model = (BiometricState) ref.get();
                AuthError error = new AuthError(errorCode, errString);
                // Each LiveValue is created on first use, here and for the failure and result
                // values, so the state may start with all three null.
                if (model.errorValue == null) {
                    model.errorValue = new LiveValue();
                }
                BiometricState.update(model.errorValue, error);
                return;
            }
        }
    }

    @Override
    public final void onAuthenticationFailed() {
        CallbackRef s = this.state;
        switch (s.kind) {
            case 0: {
                AuthTarget target = (AuthTarget) s.ref.get();
                if (target != null) {
                    target.listener.getClass();
                    return;
                }
                return;
            }
            default: {
                Reference ref = s.ref;
                // A failed attempt is only reported while the prompt is showing, and it carries no
                // detail beyond Boolean.TRUE.
                if (ref.get() != null && ((BiometricState) ref.get()).promptShowing) {
                    BiometricState model = (BiometricState) ref.get();
                    if (model.failureValue == null) {
                        model.failureValue = new LiveValue();
                    }
                    BiometricState.update(model.failureValue, Boolean.TRUE);
                    return;
                }
                return;
            }
        }
    }

    @Override
    public final void onAuthenticationHelp(int helpCode, CharSequence helpString) {
    }

    @Override
    public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        // Stays null when there is no result, no crypto object, or none of the checked primitives
        // is present.
        CryptoHolder crypto = null;
        if (result != null) {
            // Primitives are checked in a fixed order, cipher, signature, MAC, then the API-gated
            // kinds, and the first non-null one is wrapped; later kinds are never queried once one
            // is found.
            BiometricPrompt.CryptoObject object = Api28Calls.getCryptoObject(result);
            if (object != null) {
                Cipher cipher = Api28Calls.getCipher(object);
                if (cipher != null) {
                    crypto = new CryptoHolder(cipher);
                } else {
                    Signature signature = Api28Calls.getSignature(object);
                    if (signature != null) {
                        crypto = new CryptoHolder(signature);
                    } else {
                        Mac mac = Api28Calls.getMac(object);
                        if (mac != null) {
                            crypto = new CryptoHolder(mac);
                        } else {
                            int sdk = Build.VERSION.SDK_INT;
                            IdentityCredential credential;
                            if (sdk >= 30 && (credential = Api30Calls.getIdentityCredential(object)) != null) {
                                crypto = new CryptoHolder(credential);
                            } else {
                                PresentationSession session;
                                if (sdk >= 33 && (session = Api33Calls.getPresentationSession(object)) != null) {
                                    crypto = new CryptoHolder(session);
                                } else {
                                    KeyAgreement keyAgreement;
                                    // Because sdk is at least 36 here, the conditional always
                                    // reads SDK_INT_FULL, so the key agreement is only queried
                                    // when that full version reaches the threshold.
                                    if (sdk >= 36 && (sdk < 36 ? 100000 * sdk : Build.VERSION.SDK_INT_FULL) >= 3600001
                                            && (keyAgreement = object.getKeyAgreement()) != null) {
                                        crypto = new CryptoHolder(keyAgreement);
                                    } else if (sdk >= 35) {
                                        // Also reached on API 36 and up when no key agreement was
                                        // found; a handle of 0 counts as absent and leaves crypto
                                        // null.
                                        long handle = Api35Calls.getOperationHandle(object);
                                        if (handle != 0L) {
                                            crypto = new CryptoHolder(handle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        int sdk = Build.VERSION.SDK_INT;
        // Type used in place of an unknown one when the allowed authenticators exclude
        // credentials.
        int biometricType = 2;
        int authType;
        // API 30 and up reads the type from the result, or -1 when result is null; API 29 gives -1
        // (unknown); older releases report 2 directly.
        if (sdk >= 30) {
            if (result != null) {
                authType = Api30Calls.getAuthenticationType(result);
            } else {
                authType = -1;
            }
        } else if (sdk != 29) {
            authType = 2;
        } else {
            authType = -1;
        }
        AuthResult authResult = new AuthResult(crypto, authType);
        CallbackRef s = this.state;
        switch (s.kind) {
            case 0: {
                AuthTarget target = (AuthTarget) s.ref.get();
                if (target != null) {
                    target.listener.getClass();
                }
                break;
            }
            default: {
                Reference ref = s.ref;
                if (ref.get() != null && ((BiometricState) ref.get()).promptShowing) {
                    // unknown authentication type: derive it from the allowed authenticators
                    if (authResult.authType == -1) {
                        int authenticators = ((BiometricState) ref.get()).authenticators;
                        // Example: authenticators 0 stays -1; a value with some of its low 15 bits
                        // set and credentials not allowed becomes 2.
                        int resolvedType = (authenticators & 0x7fff) == 0 || AuthFlags.isCredentialAllowed(authenticators) ? -1 : biometricType;
                        CryptoHolder resultCrypto = authResult.crypto;
                        // AuthResult is rebuilt rather than changed in place, keeping the same
                        // crypto holder.
                        authResult = new AuthResult(resultCrypto, resolvedType);
                    }
                    BiometricState model = (BiometricState) ref.get();
                    if (model.resultValue == null) {
                        model.resultValue = new LiveValue();
                    }
                    BiometricState.update(model.resultValue, authResult);
                }
                break;
            }
        }
    }
}
