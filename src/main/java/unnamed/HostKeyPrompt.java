/*
 * A host-key trust question carried as AuthenticationData: it holds the prompt's fields unchanged,
 * returns its session and request ids through the interface getters, and compares, hashes and
 * prints by all nine fields. equals reads requestId, host, keyType, fingerprint and trustedKeys
 * with their own equals, so those must not be null; sessionId and previousFingerprint may be.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

/**
 * Asks whether to trust a server's host key: the server, the key's type and SHA-256 fingerprint,
 * why it is asked, the fingerprint of the trusted key it replaces (CHANGED only), and the keys
 * already trusted for the server as "type fingerprint" lines.
 */
public final class HostKeyPrompt implements AuthenticationData {
    public final String requestId;
    public final String sessionId;
    public final String host;
    public final int port;
    public final String keyType;
    public final String fingerprint;
    /**
     * Null whenever the status is not CHANGED; equals and hashCode accept null here.
     */
    public final String previousFingerprint;
    public final HostKeyStatus status;
    public final List<String> trustedKeys;

    /**
     * Stores every argument as given, with no copy or check; trustedKeys is kept by reference.
     */
    public HostKeyPrompt(String requestId, String sessionId, String host, int port, String keyType, String fingerprint,
            String previousFingerprint, HostKeyStatus status, List<String> trustedKeys) {
        this.requestId = requestId;
        this.sessionId = sessionId;
        this.host = host;
        this.port = port;
        this.keyType = keyType;
        this.fingerprint = fingerprint;
        this.previousFingerprint = previousFingerprint;
        this.status = status;
        this.trustedKeys = trustedKeys;
    }

    @Override
    public final String getSessionId() {
        return this.sessionId;
    }

    @Override
    public final String getRequestId() {
        return this.requestId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HostKeyPrompt)) {
            return false;
        }
        HostKeyPrompt that = (HostKeyPrompt) other;
        // status is compared with == since enum constants are single instances, port as a
        // primitive, and the rest by value.
        return this.requestId.equals(that.requestId) && Objects.equals(this.sessionId, that.sessionId)
                && this.host.equals(that.host) && this.port == that.port && this.keyType.equals(that.keyType)
                && this.fingerprint.equals(that.fingerprint) && Objects.equals(this.previousFingerprint, that.previousFingerprint)
                && this.status == that.status && this.trustedKeys.equals(that.trustedKeys);
    }

    @Override
    public final int hashCode() {
        // Same nine fields as equals, so equal prompts hash alike; port is boxed by Objects.hash.
        return Objects.hash(this.requestId, this.sessionId, this.host, this.port, this.keyType, this.fingerprint,
                this.previousFingerprint, this.status, this.trustedKeys);
    }

    @Override
    public final String toString() {
        return "HostKeyPrompt(requestId=" + this.requestId + ", sessionId=" + this.sessionId + ", host=" + this.host
                + ", port=" + this.port + ", keyType=" + this.keyType + ", fingerprint=" + this.fingerprint
                + ", previousFingerprint=" + this.previousFingerprint + ", status=" + this.status
                + ", trustedKeys=" + this.trustedKeys + ")";
    }
}
