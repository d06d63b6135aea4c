// Stand-in for ComposeFns: merged static holder; here its Compose runtime members (outside code).
package unnamed;

public final class ComposeFns {
    private ComposeFns() {
    }

    // compose stand-in: begin
    public static standin.compose.LambdaImpl composableLambda(int key, Object block, Object composer) { return standin.compose.Runtime.composableLambda(key, block, composer); }
    // compose stand-in: end
}
