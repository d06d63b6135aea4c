// Stand-in for the static holder CoreUtils: kotlin's Result check and Boolean operators.
package unnamed;

import kotlin.ResultKt;

public final class CoreUtils {
    private CoreUtils() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static boolean not(boolean value) {
        return !value;
    }

    public static boolean and(boolean a, boolean b) {
        return a & b;
    }
}
