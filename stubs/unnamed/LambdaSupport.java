// Stand-in for LambdaSupport: Compose runtime rememberComposableLambda under a renamed holder (outside code).
package unnamed;

public final class LambdaSupport {
    private LambdaSupport() {
    }

    // compose stand-in: begin
    public static standin.compose.LambdaImpl rememberLambda(int key, Object block, Object composer) { return standin.compose.Runtime.composableLambda(key, block, composer); }
    // compose stand-in: end
}
