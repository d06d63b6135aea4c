package unnamed;

import java.security.GeneralSecurityException;
import java.security.PrivateKey;

/**
 * Signs data with a private key and returns the SSH signature blob (algorithm name string, then
 * the signature string).
 */
public interface PrivateKeySigner {
    byte[] sign(String algorithm, PrivateKey key, byte[] data) throws GeneralSecurityException, KeyParseException;
}
