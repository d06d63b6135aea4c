package unnamed;

import java.util.Objects;

/** A request from outside (the session notification's intent) to show the terminal of one session. */
public final class OpenSessionRequest {
    public final String sessionId;

    public OpenSessionRequest(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof OpenSessionRequest && Objects.equals(((OpenSessionRequest) other).sessionId, this.sessionId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.sessionId);
    }

    @Override
    public String toString() {
        return "OpenSessionRequest(sessionId=" + this.sessionId + ")";
    }
}
