/*
 * Adapts a Kyber key-encapsulation implementation to byte arrays. generateKeyPair returns a copied
 * private-key encoding and the encoded public key; decapsulate checks both inputs against the
 * parameter spec, decodes the private key, splits the ciphertext into its two parts and returns
 * the decapsulated bytes. Any failure, including a length mismatch, is wrapped in an IOException.
 */
package unnamed;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.Arrays;

public final class KyberKeyEncapsulation implements KemAlgorithm {

    public final KemParameters keyParams;
    public final RandomHolder randomSource;

    public KyberKeyEncapsulation(KemParameters keyParams) {
        this.keyParams = keyParams;
        RandomHolder holder = new RandomHolder();
        // Key generation draws its randomness from this SecureRandom through the holder.
        holder.random = new SecureRandom();
        this.randomSource = holder;
    }

    @Override
    public final EncodedKeyPair generateKeyPair() throws IOException {
        try {
            KyberKeyPair keyPair = StringResources.generate(this.keyParams.spec, this.randomSource);
            byte[] raw = keyPair.privateKey.keyData.toBytes();
            // The returned private key is a separate array from the one toBytes gave.
            byte[] copy = Arrays.copyOf(raw, raw.length);
            byte[] raw2 = keyPair.publicKey.getEncoded();
            return new EncodedKeyPair(copy, raw2);
        } catch (Exception e) {
            throw new IOException("Failed to generate Kyber key pair", e);
        }
    }

    @Override
    public final byte[] decapsulate(byte[] privateKey, byte[] ciphertext) throws IOException {
        try {
            if (privateKey.length != this.keyParams.spec.secretKeySize || ciphertext.length != this.keyParams.spec.encodedSize) {
                // This IOException is caught by the handler below, so callers see it as the cause
                // of the decapsulation failure.
                throw new IOException("Invalid " + this.keyParams + " private key or ciphertext length");
            }
            KyberPrivateKey key = KyberKeyDecoder.decodePrivateKey(privateKey);
            KemParams spec = KyberSpecLookup.fromCiphertextLength(ciphertext.length);
            // the first part of the ciphertext holds the compressed polynomial vector
            int split = spec.du * spec.k << 5;
            KyberCiphertext encoded = new KyberCiphertext(KyberSpecLookup.fromCiphertextLength(ciphertext.length), ByteArrays.copyRange(ciphertext, 0, split), ByteArrays.copyRange(ciphertext, split, ciphertext.length));
            byte[] decoded = key.decapsulate(encoded);
            return decoded;
        } catch (Exception e) {
            throw new IOException("Kyber decapsulation failed", e);
        }
    }

}
