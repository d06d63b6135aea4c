// Stand-in for CommonHelpers: merged static holder; here its Compose runtime members (outside code).
package unnamed;

public final class CommonHelpers {
    private CommonHelpers() {
    }

    // compose stand-in: begin
    public static standin.compose.LambdaImpl composableLambda(int p0, Object p1, Object p2) {
        return standin.compose.Runtime.composableLambda(p0, p1, p2);
    }
    // compose stand-in: end
}
