// Stand-in for the static holder MatchErrors: throws as kotlin's exhaustive when does.
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class MatchErrors {
    private MatchErrors() {
    }

    public static NoWhenBranchMatchedException noBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    public static NoWhenBranchMatchedException noMatch() {
        throw new NoWhenBranchMatchedException();
    }
}
