// Stand-in for the Compose runtime (outside code): ComposableLambdaImpl under one of its renamed names (composable-lambda chain).
package unnamed;

public class ButtonColors extends TrackedLambda {
    public ButtonColors(int key, boolean tracked, Object block) {
        super(key, tracked, block);
    }
}
