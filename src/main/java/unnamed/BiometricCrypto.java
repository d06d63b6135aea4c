/*
 * Wraps a KeyAgreement in a BiometricPrompt.CryptoObject so that a biometric prompt can be tied to
 * that key agreement.
 */
package unnamed;

import android.hardware.biometrics.BiometricPrompt;

import javax.crypto.KeyAgreement;

public abstract class BiometricCrypto {
    public static BiometricPrompt.CryptoObject create(KeyAgreement accessKey) {
        return new BiometricPrompt.CryptoObject(accessKey);
    }
}
