// Stand-in for EncodedKeyPair: the embedded SSH library's key pair of a key encapsulation, both keys in their encoded form.
package unnamed;

public final class EncodedKeyPair {
    public final byte[] privateKey;
    public final byte[] publicKey;

    public EncodedKeyPair(byte[] privateKey, byte[] publicKey) {
        this.privateKey = privateKey;
        this.publicKey = publicKey;
    }
}
