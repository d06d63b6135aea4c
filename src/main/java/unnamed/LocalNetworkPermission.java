/*
 * Value holder pairing a request id and a session id, exposed through the AuthenticationData
 * getters, with equality and hashing over both.
 */
package unnamed;

public final class LocalNetworkPermission implements AuthenticationData {

    public final String requestId;
    public final String sessionId;

    public LocalNetworkPermission(String requestId, String sessionId) {
        this.requestId = requestId;
        this.sessionId = sessionId;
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
        if (this != other) {
            // This object's ids are dereferenced directly, so they must be non-null; a null id on
            // the other object just compares unequal.
            return (other instanceof LocalNetworkPermission) && this.requestId.equals(((LocalNetworkPermission) other).requestId) && this.sessionId.equals(((LocalNetworkPermission) other).sessionId);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: a session hash of 7 and a request hash of 2 give 7 + 2 * 31 = 69.
        return this.sessionId.hashCode() + this.requestId.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return Checks.concat("LocalNetworkPermission(requestId=", this.requestId, ", sessionId=", this.sessionId, ")");
    }
}
