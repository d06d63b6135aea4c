// Stand-in for StateCollection: Compose runtime collectAsState under a renamed holder (outside code).
package unnamed;

public final class StateCollection {
    private StateCollection() {
    }

    // compose stand-in: begin
    public static standin.compose.StateImpl collectAsState(Object flow, Object composer) { return standin.compose.Runtime.collectAsState(flow, null, composer); }
    // compose stand-in: end
}
