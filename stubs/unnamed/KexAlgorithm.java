// Stand-in for the embedded SSH library's key agreement of one key exchange (RFC 4253 section 8, RFC 5656,
// RFC 8731):
package unnamed;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stand-in for the embedded SSH library's key agreement of one key exchange (RFC 4253 section 8,
 * RFC 5656, RFC 8731): it makes the client's key share, derives the shared secret K from the
 * server's and hashes the exchange. K is returned encoded as it enters the exchange hash and the
 * key derivation (an mpint, or a string for the hybrid methods). The files call the same members
 * hash/getDigestAlgorithm, publicKeyBytes/generateKeyShare, computeSharedSecret/deriveSharedSecret
 * and destroy/wipeKeys. forName finds a method by name.
 */
public interface KexAlgorithm {
    /** The methods offered by default, best first. */
    String DEFAULT_LIST = KexRegistry.DEFAULT_LIST;

    String getDigestAlgorithm();

    byte[] generateKeyShare() throws Exception;

    byte[] deriveSharedSecret(byte[] serverKey);

    void wipeKeys();

    default String hash() {
        return getDigestAlgorithm();
    }

    default byte[] publicKeyBytes() throws Exception {
        return generateKeyShare();
    }

    default byte[] computeSharedSecret(byte[] serverKey) {
        return deriveSharedSecret(serverKey);
    }

    default void destroy() {
        wipeKeys();
    }

    /** How a key share enters the exchange hash: as a string unless the method says otherwise. */
    default byte[] encodeKeyShare(byte[] share) {
        return SshWire.encodeString(share);
    }

    /**
     * H = HASH(V_C || V_S || I_C || I_S || K_S || client share || server share || K), the first
     * five as strings.
     */
    default byte[] computeExchangeHash(byte[] clientVersion, byte[] serverVersion, byte[] clientKexInit,
            byte[] serverKexInit, byte[] hostKey, byte[] clientShare, byte[] serverShare, byte[] sharedSecret) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(SshWire.encodeString(clientVersion));
        out.writeBytes(SshWire.encodeString(serverVersion));
        out.writeBytes(SshWire.encodeString(clientKexInit));
        out.writeBytes(SshWire.encodeString(serverKexInit));
        out.writeBytes(SshWire.encodeString(hostKey));
        out.writeBytes(encodeKeyShare(clientShare));
        out.writeBytes(encodeKeyShare(serverShare));
        out.writeBytes(sharedSecret);
        try {
            return MessageDigest.getInstance(hash()).digest(out.toByteArray());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static KexMethod forName(String name) {
        return KexRegistry.find(name);
    }
}
