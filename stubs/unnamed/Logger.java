// Stand-in for Logger (outside code): the Compose runtime's internal error reporter, which throws.
package unnamed;

public final class Logger {
    private Logger() {
    }

    public static void error(String message) {
        throw new IllegalStateException(message);
    }
}
