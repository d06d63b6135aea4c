// Stand-in for StateChecks (outside code): Compose's precondition failure (error(message)).
package unnamed;

public final class StateChecks {
    private StateChecks() {
    }

    public static void reportError(String message) {
        throw new IllegalStateException(message);
    }
}
