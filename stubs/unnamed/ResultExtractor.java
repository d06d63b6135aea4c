// Stand-in for the static holder ResultExtractor of kotlin.Result: exceptionOrNull of a boxed result value.
package unnamed;

import kotlin.Result;

public final class ResultExtractor {
    private ResultExtractor() {
    }

    public static Throwable exceptionOf(Object result) {
        if (result instanceof ParseFailure) {
            return ((ParseFailure) result).exception;
        }
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
