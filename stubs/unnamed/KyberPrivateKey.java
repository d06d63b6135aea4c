// Stand-in for KyberPrivateKey: the embedded SSH library's ML-KEM decapsulation key, over Bouncy Castle.
package unnamed;

import org.bouncycastle.pqc.crypto.mlkem.MLKEMExtractor;
import org.bouncycastle.pqc.crypto.mlkem.MLKEMPrivateKeyParameters;

public final class KyberPrivateKey {
    public final MLKEMPrivateKeyParameters parameters;

    public KyberPrivateKey(MLKEMPrivateKeyParameters parameters) {
        this.parameters = parameters;
    }

    /** The full encoded decapsulation key (for ML-KEM-768, 2400 bytes). */
    public byte[] toBytes() {
        return parameters.getEncoded();
    }

    /** The 32-byte shared secret the ciphertext carries. */
    public byte[] decapsulate(KyberCiphertext ciphertext) {
        return new MLKEMExtractor(parameters).extractSecret(ciphertext.toBytes());
    }
}
