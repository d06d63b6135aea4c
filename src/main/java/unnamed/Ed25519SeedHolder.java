package unnamed;

import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * An Ed25519 private key held as its 32-byte seed, read from a PKCS#8 encoding (version 0, the
 * Ed25519 algorithm OID, then an OCTET STRING wrapping the seed's own OCTET STRING).
 */
public final class Ed25519SeedHolder {
    /** Content bytes of the OID 1.3.101.112 (id-Ed25519). */
    public static final byte[] ED25519_OID = {43, 101, 112};
    public static final byte[] ALGORITHM_OID = ED25519_OID;
    public final byte[] seed;

    public Ed25519SeedHolder(byte[] seed) {
        this.seed = seed;
    }

    public Ed25519SeedHolder(PKCS8EncodedKeySpec spec) throws InvalidKeySpecException {
        byte[] encoded = spec.getEncoded();
        encoded.getClass();
        this.seed = (byte[]) new DerDecoder(encoded).decode(new ActionDispatcher3((byte) 25));
    }
}
