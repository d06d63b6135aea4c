// Stand-in for the static holder CoreFunctions of kotlin's Result check: hands on to kotlin.ResultKt.
package unnamed;

import kotlin.ResultKt;

public final class CoreFunctions {
    private CoreFunctions() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
