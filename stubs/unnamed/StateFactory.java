// Stand-in for StateFactory: Compose runtime mutableStateOf under a renamed holder (outside code).
package unnamed;

public final class StateFactory {
    private StateFactory() {
    }

    // compose stand-in: begin
    public static standin.compose.StateImpl stateOf(Object value) { return standin.compose.Runtime.mutableStateOf(value); }

    public static standin.compose.StateImpl mutableStateOf(Object value) { return standin.compose.Runtime.mutableStateOf(value); }

    public static standin.compose.StateImpl mutableOf(Object value) { return standin.compose.Runtime.mutableStateOf(value); }
    // compose stand-in: end
}
