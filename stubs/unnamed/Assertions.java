// Stand-in for the R8-merged static holder Assertions: the Kotlin runtime's failures, each thrown as the runtime throws it.
package unnamed;

import java.util.NoSuchElementException;

public final class Assertions {
    private Assertions() {
    }

    /** kotlin's check(false) { message }. */
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** An iterator's next() past its last element. */
    public static void fail() {
        throw new NoSuchElementException();
    }

    /** Kotlin's error(message): an IllegalStateException with message. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
