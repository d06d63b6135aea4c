// Stand-in for ArgumentCheck (outside code): the Compose runtime's argument check, which throws.
package unnamed;

public final class ArgumentCheck {
    private ArgumentCheck() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
