// Stand-in for LayoutState (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class LayoutState {
    public static LayoutState Idle = standin.compose.Dflt.of(LayoutState.class);

    public static LayoutState LayingOut = standin.compose.Dflt.of(LayoutState.class);

    public static LayoutState LookaheadLayingOut = standin.compose.Dflt.of(LayoutState.class);

    public static LayoutState LookaheadMeasuring = standin.compose.Dflt.of(LayoutState.class);

    public Object textDelegate;

    public Object layoutResult() {
        return null;
    }
}
