/*
 * Hybrid key exchange that pairs an SNTRUP761 key pair with an X25519 key and uses SHA-512 as its
 * digest. generateKeyShare wipes old keys, creates both keys and returns their public halves
 * packed together. deriveSharedSecret needs those stored keys: it splits the server reply, joins
 * the two 32-byte secrets, hashes them and derives the result. wipeKeys zeroes the key material
 * and clears both fields; it runs before generation and again when generation fails.
 */
package unnamed;

import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.Arrays;

public final class SntrupX25519Exchange implements KexAlgorithm {
    /**
     * Crypto provider taken from the shared provider holder when the object is built.
     */
    public final CryptoProvider engine = (CryptoProvider) CryptoProviders.provider.getValue();
    public ContentCaptureWrapper keyPair;
    public byte[] clientPrivateKey;

    @Override // unnamed.KexAlgorithm
    public String getDigestAlgorithm() {
        return "SHA-512";
    }

    @Override // unnamed.KexAlgorithm
    public byte[] generateKeyShare() throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, KeyParseException {
        // Wiping first ensures that a failed generation never leaves keys from an earlier run in
        // place.
        wipeKeys();
        try {
            ContentCaptureWrapper keyPair = TypeMatcher.createKeyPair();
            this.keyPair = keyPair;
            this.clientPrivateKey = this.engine.generateKey();
            // The X25519 public key is computed from the new private key through engine.decrypt.
            byte[] x25519PublicKey = this.engine.decrypt(this.clientPrivateKey);
            byte[] sntrupPublicKey = (byte[]) keyPair.ua;
            // Sizes are fixed: a 1158-byte SNTRUP public key plus a 32-byte X25519 key, 1190 bytes
            // in all.
            if (sntrupPublicKey.length != 1158 || x25519PublicKey.length != 32) {
                throw new KeyParseException("Invalid SNTRUP761/X25519 public key length", null);
            }
            SizedPair keyData = new SizedPair(1158L, 32L);
            keyData.first = sntrupPublicKey;
            keyData.firstSet = true;
            keyData.second = x25519PublicKey;
            return BinaryEncoding.encode(keyData, 16384L);
        } catch (Exception e) {
            // Keys are wiped on any failure; a KeyParseException propagates, while other failures
            // log a warning and return null.
            wipeKeys();
            if (e instanceof KeyParseException) {
                throw e;
            }
            Preconditions2.warn("SNTRUP hybrid key generation failed", e);
            return null;
        }
    }

    @Override // unnamed.KexAlgorithm
    public byte[] deriveSharedSecret(byte[] serverKey) {
        // Uses the keys stored by generateKeyShare without clearing them, so they stay until
        // wipeKeys or the next generation. Missing keys log a warning and return null.
        try {
            ContentCaptureWrapper contentCaptureWrapper = this.keyPair;
            if (contentCaptureWrapper == null) {
                Preconditions2.warn("Client keys not generated; call generateClientKeys() first", null);
                return null;
            }
            byte[] privateKey = this.clientPrivateKey;
            if (privateKey == null) {
                Preconditions2.warn("X25519 private key unavailable", null);
                return null;
            }
            byte[] combined = null;
            // 1071 bytes split as 1039 bytes of SNTRUP ciphertext followed by a 32-byte X25519
            // public key, read in that order below.
            if (serverKey.length != 1071) {
                throw new KeyParseException("Invalid SNTRUP hybrid server key length: " + serverKey.length + " (expected 1071)", null);
            }
            byte[] sntrupSecret = null;
            byte[] x25519Secret = null;
            try {
                ArrayBackedBuffer arrayBackedBuffer = new ArrayBackedBuffer(serverKey);
                byte[] bytes = arrayBackedBuffer.readBytes(1039L);
                byte[] bytes2 = arrayBackedBuffer.readBytes(32L);
                sntrupSecret = contentCaptureWrapper.decapsulate(bytes);
                x25519Secret = this.engine.encrypt(privateKey, bytes2);
                if (sntrupSecret.length != 32 || x25519Secret.length != 32) {
                    throw new KeyParseException("Invalid SNTRUP761/X25519 shared secret length", null);
                }
                // OR over every byte, so the check does not stop early
                int bits = 0;
                for (byte value : x25519Secret) {
                    bits |= value;
                }
                if (bits == 0) {
                    throw new KeyParseException("Invalid X25519 shared secret; all zeroes", null);
                }
                // SNTRUP secret first, then X25519, giving 64 bytes whose SHA-512 digest of 64
                // bytes is passed on to derive.
                combined = ArraysKt.plus(sntrupSecret, x25519Secret);
                byte[] digest = MessageDigest.getInstance("SHA-512").digest(combined);
                return StateCollector.derive(digest);
            } catch (Exception e) {
                if (e instanceof KeyParseException) {
                    throw e;
                }
                throw new KeyParseException("SNTRUP hybrid key exchange failed", e);
            } finally {
                if (sntrupSecret != null) {
                    Arrays.fill(sntrupSecret, 0, sntrupSecret.length, (byte) 0);
                }
                if (x25519Secret != null) {
                    Arrays.fill(x25519Secret, 0, x25519Secret.length, (byte) 0);
                }
                if (combined != null) {
                    Arrays.fill(combined, 0, combined.length, (byte) 0);
                }
            }
        } catch (Throwable thrown) {
            // Lets KeyParseException and anything else thrown above leave this method, which
            // declares no checked exceptions.
            throw rethrowUnchecked(thrown);
        }
    }

    @Override // unnamed.KexAlgorithm
    public void wipeKeys() {
        ContentCaptureWrapper contentCaptureWrapper = this.keyPair;
        if (contentCaptureWrapper != null) {
            // Each of the five arrays in the stored key material is zeroed in place before the
            // reference is dropped.
            KeyMaterial keyMaterial = (KeyMaterial) contentCaptureWrapper.val;
            if (keyMaterial != null) {
                Arrays.fill(keyMaterial.identifier, (byte) 0);
                Arrays.fill(keyMaterial.iterations, (byte) 0);
                Arrays.fill(keyMaterial.tokenCount, (byte) 0);
                Arrays.fill(keyMaterial.val, (byte) 0);
                Arrays.fill(keyMaterial.atr, (byte) 0);
            }
            contentCaptureWrapper.val = null;
        }
        this.keyPair = null;
        byte[] privateKey = this.clientPrivateKey;
        if (privateKey != null) {
            Arrays.fill(privateKey, 0, privateKey.length, (byte) 0);
        }
        // With both fields null, a later deriveSharedSecret returns null until keys are generated
        // again.
        this.clientPrivateKey = null;
    }

    // Throws any throwable without the compiler demanding it be declared.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
