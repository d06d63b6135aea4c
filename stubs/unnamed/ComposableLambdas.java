// Stand-in for ComposableLambdas: Compose runtime rememberComposableLambda under a renamed holder (outside code).
package unnamed;

public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    // compose stand-in: begin
    public static standin.compose.LambdaImpl rememberLambda(int key, Object block, Object composer) { return standin.compose.Runtime.composableLambda(key, block, composer); }
    // compose stand-in: end
}
