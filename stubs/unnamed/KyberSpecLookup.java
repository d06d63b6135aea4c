// Stand-in for KyberSpecLookup: the embedded SSH library's lookup of an ML-KEM parameter set by its sizes.
package unnamed;

import java.io.IOException;
import org.bouncycastle.pqc.crypto.mlkem.MLKEMParameters;

public final class KyberSpecLookup {
    private KyberSpecLookup() {
    }

    /** The parameter set whose ciphertext is that many bytes long. */
    public static KemParams fromCiphertextLength(int length) throws IOException {
        for (KemParams spec : KemParams.values()) {
            if (spec.encodedSize == length) {
                return spec;
            }
        }
        throw new IOException("No ML-KEM parameter set has a " + length + "-byte ciphertext");
    }

    /** The parameter set whose encoded decapsulation key is that many bytes long. */
    public static KemParams fromSecretKeyLength(int length) throws IOException {
        for (KemParams spec : KemParams.values()) {
            if (spec.secretKeySize == length) {
                return spec;
            }
        }
        throw new IOException("No ML-KEM parameter set has a " + length + "-byte private key");
    }

    /** Bouncy Castle's parameters for the set, told apart by its module rank k. */
    public static MLKEMParameters parametersOf(KemParams spec) {
        switch (spec.k) {
            case 2:
                return MLKEMParameters.ml_kem_512;
            case 3:
                return MLKEMParameters.ml_kem_768;
            default:
                return MLKEMParameters.ml_kem_1024;
        }
    }
}
