// Stand-in for Lazies: merged static holder; here its Compose runtime members (outside code).
package unnamed;

public final class Lazies {
    private Lazies() {
    }

    // compose stand-in: begin
    public static standin.compose.StateImpl stateOf(Object value) { return standin.compose.Runtime.mutableStateOf(value); }
    // compose stand-in: end
}
