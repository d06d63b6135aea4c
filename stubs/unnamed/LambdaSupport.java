// Stand-in for LambdaSupport (outside code): Compose runtime rememberComposableLambda under a renamed holder; members generated from their callers, plain defaults.
package unnamed;

public final class LambdaSupport {
    private LambdaSupport() {
    }

    public static standin.compose.LambdaImpl rememberLambda(int p0, Object p1, Object p2) {
        return standin.compose.Runtime.composableLambda(p0, p1, p2);
    }
}
