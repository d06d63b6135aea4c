// Stand-in for the Compose runtime (outside code): ComposableLambdaImpl under one of its renamed names (composable-lambda chain).
package unnamed;

public class ComposableContent extends ComposableLambda {
    public ComposableContent(int key, boolean tracked, Object block) {
        super(key, tracked, block);
    }
}
