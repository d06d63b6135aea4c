// Stand-in for KyberKeyPair: the embedded SSH library's ML-KEM key pair, over Bouncy Castle.
package unnamed;

import org.bouncycastle.pqc.crypto.mlkem.MLKEMPublicKeyParameters;

public final class KyberKeyPair {
    /** The private half; keyData is the decapsulation key. */
    public static final class PrivatePart {
        public final KyberPrivateKey keyData;

        public PrivatePart(KyberPrivateKey keyData) {
            this.keyData = keyData;
        }
    }

    public final PrivatePart privateKey;
    public final MLKEMPublicKeyParameters publicKey;

    public KyberKeyPair(KyberPrivateKey privateKey, MLKEMPublicKeyParameters publicKey) {
        this.privateKey = new PrivatePart(privateKey);
        this.publicKey = publicKey;
    }
}
