// Stand-in for RuntimeChecks: merged static holder; here the Compose runtime's internal error (outside code).
package unnamed;

public final class RuntimeChecks {
    private RuntimeChecks() {
    }

    /** composeImmediateRuntimeError: an internal inconsistency of the slot table. */
    public static IllegalStateException fail(String message) {
        throw new IllegalStateException("Compose Runtime internal error. Unexpected or incorrect use of the Compose internal runtime API (" + message + ").");
    }
}
