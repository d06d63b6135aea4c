// Stand-in for the R8-merged static holder xc0; the kotlin members hand on to kotlin.ResultKt.
package unnamed;

import kotlin.ResultKt;

public final class xc0 {
    private xc0() {
    }

    public static void G(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static Object q(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
