// Stand-in for StateFactory (outside code): Compose runtime mutableStateOf under a renamed holder; members generated from their callers, plain defaults.
package unnamed;

public final class StateFactory {
    private StateFactory() {
    }

    public static standin.compose.StateImpl mutableOf(Object p0) {
        return standin.compose.Runtime.mutableStateOf(p0);
    }

    public static standin.compose.StateImpl mutableStateOf(Object p0) {
        return standin.compose.Runtime.mutableStateOf(p0);
    }

    public static standin.compose.StateImpl stateOf(Object p0) {
        return standin.compose.Runtime.mutableStateOf(p0);
    }
}
