// Stand-in for the static holder Requirements: throws as kotlin's requireNotNull does.
package unnamed;

public final class Requirements {
    private Requirements() {
    }

    public static IllegalArgumentException fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
