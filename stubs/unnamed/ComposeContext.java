// Stand-in for the Compose runtime (outside code): the renamed type used both for the Composer and for ScrollState.
package unnamed;

/**
 * Top of the composer chain (ComposeContext, r51, Composer, UiComposer). The same name also types the scroll
 * state (value, maxValue and the sub-pixel remainder pivot), so those fields live here.
 */
public abstract class ComposeContext {
    public IntCell value;
    public IntCell maxValue;
    public float pivot;

    public boolean shouldExecute(int parametersChanged, boolean flags) {
        throw new UnsupportedOperationException();
    }

    public void skipToGroupEnd() {
        throw new UnsupportedOperationException();
    }

    public boolean changed(Object value) {
        throw new UnsupportedOperationException();
    }

    public boolean changedInt(int value) {
        throw new UnsupportedOperationException();
    }

    public void startReplaceGroup(int key) {
        throw new UnsupportedOperationException();
    }

    public void endReplaceGroup(boolean isNode) {
        throw new UnsupportedOperationException();
    }

    public Object consume(Object local) {
        throw new UnsupportedOperationException();
    }
}
