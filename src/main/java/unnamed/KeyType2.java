/*
 * Lists the SSH key algorithms and sizes offered, each with a display label naming its algorithm
 * and size.
 */
package unnamed;

public enum KeyType2 {
    ED25519("MangoSSH Ed25519"),
    ECDSA_P256("MangoSSH ECDSA P-256"),
    ECDSA_P384("MangoSSH ECDSA P-384"),
    ECDSA_P521("MangoSSH ECDSA P-521"),
    RSA_2048("MangoSSH RSA 2048"),
    RSA_3072("MangoSSH RSA 3072"),
    RSA_4096("MangoSSH RSA 4096");

    public final String label;

    KeyType2(String str) {
        this.label = str;
    }
}
