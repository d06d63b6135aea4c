// Stand-in for the Compose runtime (outside code): the runtime composable lambda, an instance of every renamed lambda type.
package standin.compose;

public final class LambdaImpl extends unnamed.ButtonColors {
    public LambdaImpl(int key, boolean tracked, Object block) {
        super(key, tracked, block);
    }

    /** rememberComposableLambda: one lambda object per position, its block refreshed on every pass. */
    public static LambdaImpl remember(int key, Object block, Object composer) {
        ComposerImpl c = (ComposerImpl) composer;
        Object v = c.rememberedValue();
        LambdaImpl l;
        if (v instanceof LambdaImpl) {
            l = (LambdaImpl) v;
            l.update(block);
        } else {
            l = new LambdaImpl(key, true, block);
            c.updateRememberedValue(l);
        }
        return l;
    }
}
