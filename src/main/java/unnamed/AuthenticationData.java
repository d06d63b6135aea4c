package unnamed;

/**
 * A question the app puts to the user for a session: a password or keyboard-interactive prompt,
 * a server host key to trust, a local-network permission. Answers name it by its request id.
 */
public interface AuthenticationData {
    String getSessionId();

    String getRequestId();
}
