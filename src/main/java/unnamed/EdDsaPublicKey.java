/*
 * EdDSA public key that keeps raw key bytes, built either from those bytes or from an X.509 key
 * spec. Equality and hash compare the stored bytes by content. getEncoded builds its output
 * through KeyAlgorithms and does not hand back the field.
 */
package unnamed;

import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;

public final class EdDsaPublicKey implements PublicKey {
    public static final byte[] oidPrefix = {43, 101, 112};
    public final byte[] encoded;

    @Override // java.security.Key
    public byte[] getEncoded() {
        return KeyAlgorithms.encode(new ConfigUpdater(this, (byte) 0));
    }

    @Override // java.security.Key
    public String getFormat() {
        return "X.509";
    }

    @Override // java.security.Key
    public String getAlgorithm() {
        return "EdDSA";
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Arrays.hashCode(this.encoded);
    }

    public EdDsaPublicKey(byte[] encoded) {
        this.encoded = encoded;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof EdDsaPublicKey)) {
            return false;
        }
        return Arrays.equals(this.encoded, ((EdDsaPublicKey) obj).encoded);
    }

    public EdDsaPublicKey(X509EncodedKeySpec x509EncodedKeySpec) throws InvalidKeySpecException {
        byte[] value;
        byte[] encoded = x509EncodedKeySpec.getEncoded();
        // Null check: getClass throws NullPointerException if the spec yields no bytes.
        encoded.getClass();
        // Input of exactly 32 bytes is kept as it is; any other length, e.g. 44 bytes, goes
        // through the DER decoder, and the decoded bytes are stored.
        if (encoded.length != 32) {
            try {
                byte[] decoded = (byte[]) new DerDecoder(encoded).decode(new ActionDispatcher3((byte) 27));
                value = decoded;
            } catch (Exception e) {
                // An InvalidKeySpecException from decoding is rethrown unchanged; any other
                // exception is wrapped in one, with the original kept as its cause.
                if (e instanceof InvalidKeySpecException) {
                    throw e;
                }
                throw new InvalidKeySpecException("Key was not encoded correctly", e);
            }
        } else {
            value = encoded;
        }
        this.encoded = value;
    }
}
