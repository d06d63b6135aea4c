// Stand-in for the static holder Results of kotlin's Result checks: hands on to kotlin.ResultKt and kotlin.Result.
package unnamed;

import kotlin.Result;
import kotlin.ResultKt;

public final class Results {
    private Results() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void throwIfFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    // Result.exceptionOrNull of a boxed result value.
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
