// Stand-in for Ed25519Sign (outside code): Tink's Ed25519 signer (32-byte private seed, output prefix, message suffix; one of DispatchHub's roles), signing with Bouncy Castle's RFC 8032 code.
package unnamed;

import java.security.GeneralSecurityException;
import org.bouncycastle.math.ec.rfc8032.Ed25519;

public final class Ed25519Sign {
    public static final int SECRET_KEY_LEN = 32;
    public static final int SIGNATURE_LEN = 64;

    private final byte[] privateKey;
    /** The output prefix put before the signature (empty for a plain signer). */
    public final Object state;
    /** The message suffix appended to the data before signing (empty for a plain signer). */
    public final Object buffer;

    public Ed25519Sign(byte[] privateKey) throws GeneralSecurityException {
        if (privateKey.length != SECRET_KEY_LEN) {
            throw new IllegalArgumentException("Given private key's length is not " + SECRET_KEY_LEN);
        }
        this.privateKey = privateKey.clone();
        this.state = new byte[0];
        this.buffer = new byte[0];
    }

    /** The raw 64-byte signature R || S of message. */
    public byte[] computeHash(byte[] message) throws GeneralSecurityException {
        byte[] signature = new byte[SIGNATURE_LEN];
        Ed25519.sign(privateKey, 0, message, 0, message.length, signature, 0);
        return signature;
    }
}
