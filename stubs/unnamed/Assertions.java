// Stand-in for the R8-merged static holder Assertions: the Kotlin runtime's failures, each thrown as the runtime throws it.
package unnamed;

import java.util.NoSuchElementException;

public final class Assertions {
    private Assertions() {
    }

    /** An iterator's next() past its last element. */
    public static void fail() {
        throw new NoSuchElementException();
    }
}
