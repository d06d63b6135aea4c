// Stand-in for KemAlgorithm: the embedded SSH library's key encapsulation method of a hybrid key exchange: a key pair, and the shared secret a ciphertext carries.
package unnamed;

import java.io.IOException;

public interface KemAlgorithm {
    EncodedKeyPair generateKeyPair() throws IOException;

    byte[] decapsulate(byte[] privateKey, byte[] ciphertext) throws IOException;
}
