// Stand-in for ArgumentChecks: merged static holder; here Compose's argument precondition (outside code).
package unnamed;

public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    public static IllegalArgumentException illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
