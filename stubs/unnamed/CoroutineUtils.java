// Stand-in for the R8-merged static holder CoroutineUtils; the kotlin member hands on to kotlin.ResultKt.
package unnamed;

import kotlin.ResultKt;

public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
