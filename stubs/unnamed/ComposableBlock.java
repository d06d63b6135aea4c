// Stand-in for the Compose runtime (outside code): ComposableLambdaImpl under one of its renamed names (composable-lambda chain).
package unnamed;

public class ComposableBlock extends o60 {
    public ComposableBlock(int key, boolean tracked, Object block) {
        super(key, tracked, block);
    }
}
