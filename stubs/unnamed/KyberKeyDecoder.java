// Stand-in for KyberKeyDecoder: the embedded SSH library's decoding of an encoded ML-KEM decapsulation key, over Bouncy Castle.
package unnamed;

import java.io.IOException;
import org.bouncycastle.pqc.crypto.mlkem.MLKEMPrivateKeyParameters;

public final class KyberKeyDecoder {
    private KyberKeyDecoder() {
    }

    /** The parameter set follows from the key's length. */
    public static KyberPrivateKey decodePrivateKey(byte[] encoded) throws IOException {
        KemParams spec = KyberSpecLookup.fromSecretKeyLength(encoded.length);
        return new KyberPrivateKey(new MLKEMPrivateKeyParameters(KyberSpecLookup.parametersOf(spec), encoded));
    }
}
