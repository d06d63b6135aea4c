// Stand-in for StateCollection (outside code): Compose runtime collectAsState under a renamed holder; members generated from their callers, plain defaults.
package unnamed;

public final class StateCollection {
    private StateCollection() {
    }

    public static standin.compose.StateImpl collectAsState(Object p0, Object p1) {
        return standin.compose.Runtime.collectAsState(p0, null, p1);
    }
}
