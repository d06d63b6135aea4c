// Stand-in for the R8-merged static holder FailureReporter of kotlin's outlined failures; each member throws what kotlin throws there.
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class FailureReporter {
    private FailureReporter() {
    }

    /** An exhaustive when that matched no branch. */
    public static NoWhenBranchMatchedException report() {
        throw new NoWhenBranchMatchedException();
    }

    /** kotlin's error(message). */
    public static IllegalStateException report(String message) {
        throw new IllegalStateException(message);
    }
}
