// Stand-in for the static holder ResultBox of kotlin.Result: exceptionOrNull of a boxed result value.
package unnamed;

import kotlin.Result;

public final class ResultBox {
    private ResultBox() {
    }

    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
