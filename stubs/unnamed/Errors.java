// Stand-in for the R8-merged static holder Errors; the kotlin members throw as kotlin's require/check/error
// outlines and collection checks do.
package unnamed;

import java.util.NoSuchElementException;

public final class Errors {
    private Errors() {
    }

    // SSH layer: raise the SSH library's exception; generic so Kotlin callers can use it as any type.
    public static <T> T sshFailure(String message, Throwable cause) {
        throw new KeyParseException(message, cause);
    }

    public static IllegalArgumentException illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static IllegalArgumentException failArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static IllegalArgumentException requirementFailed(String message) {
        throw new IllegalArgumentException(message);
    }

    public static IllegalArgumentException invalidArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static IllegalStateException illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static IllegalStateException failState(String message) {
        throw new IllegalStateException(message);
    }

    public static IndexOutOfBoundsException indexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static IndexOutOfBoundsException outOfRange(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static NoSuchElementException noSuchElement() {
        throw new NoSuchElementException();
    }
}
