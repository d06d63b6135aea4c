// Stand-in for LangUtils: merged static holder; here its Compose runtime members (outside code).
package unnamed;

public final class LangUtils {
    private LangUtils() {
    }

    // kotlin: begin
    public static boolean areEqual(Object a, Object b) {
        return kotlin.jvm.internal.Intrinsics.areEqual(a, b);
    }
    // kotlin: end

    // compose stand-in: begin
    public static standin.compose.LambdaImpl composableLambda(int p0, Object p1, Object p2) {
        return standin.compose.Runtime.composableLambda(p0, p1, p2);
    }
    // compose stand-in: end
}
