package unnamed;

import javax.crypto.Cipher;

/**
 * One biometric unlock attempt: the lock generation it was started in and the cipher handed to
 * the prompt. A result counts only for the attempt the controller still holds.
 */
public final class BiometricCryptoObject {
    public final long ownerId;
    public final Cipher cipher;

    public BiometricCryptoObject(long ownerId, Cipher cipher) {
        this.ownerId = ownerId;
        this.cipher = cipher;
    }
}
