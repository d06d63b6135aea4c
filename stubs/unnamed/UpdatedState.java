// Stand-in for UpdatedState (outside code): Compose runtime rememberUpdatedState under a renamed holder; members generated from their callers, plain defaults.
package unnamed;

public final class UpdatedState {
    private UpdatedState() {
    }

    public static standin.compose.StateImpl remember(Object p0, Object p1) {
        return standin.compose.Runtime.rememberUpdatedState(p0, p1);
    }
}
