/*
 * Byte-array crypto contract: encrypt takes two arrays, decrypt one and generateKey none. Only
 * generateKey is limited to InvalidKeySpecException.
 */
package unnamed;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

public interface CryptoProvider {
    byte[] encrypt(byte[] first, byte[] second) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException;

    byte[] decrypt(byte[] input) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException;

    byte[] generateKey() throws InvalidKeySpecException;
}
