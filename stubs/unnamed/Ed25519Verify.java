// Stand-in for Ed25519Verify (outside code): Tink's Ed25519 verifier (public key, output prefix, message suffix), checking with Bouncy Castle's RFC 8032 code.
package unnamed;

import java.security.GeneralSecurityException;
import org.bouncycastle.math.ec.rfc8032.Ed25519;

public final class Ed25519Verify {
    public static final int PUBLIC_KEY_LEN = 32;
    public static final int SIGNATURE_LEN = 64;

    public final byte[] publicKey;
    public final byte[] outputPrefix;
    public final byte[] messageSuffix;

    public Ed25519Verify(byte[] publicKey, byte[] outputPrefix, byte[] messageSuffix) {
        if (publicKey.length != PUBLIC_KEY_LEN) {
            throw new IllegalArgumentException("Given public key's length is not " + PUBLIC_KEY_LEN + ".");
        }
        this.publicKey = publicKey.clone();
        this.outputPrefix = outputPrefix;
        this.messageSuffix = messageSuffix;
    }

    /** Checks a raw signature over data (no prefix or suffix handling); throws when it does not hold. */
    public void checkSignature(byte[] signature, byte[] data) throws GeneralSecurityException {
        if (signature.length != SIGNATURE_LEN) {
            throw new GeneralSecurityException("The length of the signature is not " + SIGNATURE_LEN + ".");
        }
        if (!Ed25519.verify(signature, 0, publicKey, 0, data, 0, data.length)) {
            throw new GeneralSecurityException("Signature check failed.");
        }
    }
}
