// Stand-in for CommonHelpers: merged static holder; here its Compose runtime members (outside code).
package unnamed;

public final class CommonHelpers {
    private CommonHelpers() {
    }

    // compose stand-in: begin
    public static standin.compose.LambdaImpl composableLambda(int p0, Object p1, Object p2) {
        return standin.compose.Runtime.composableLambda(p0, p1, p2);
    }

    public static void lazyList(int p0, int p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10, boolean p11) {
        standin.compose.Lazy.list("LazyColumn", p7, p9, p6);
    }
    // compose stand-in: end
}
