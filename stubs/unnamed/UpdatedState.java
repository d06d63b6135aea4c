// Stand-in for UpdatedState: Compose runtime rememberUpdatedState under a renamed holder (outside code).
package unnamed;

public final class UpdatedState {
    private UpdatedState() {
    }

    // compose stand-in: begin
    public static standin.compose.StateImpl remember(Object value, Object composer) { return standin.compose.Runtime.rememberUpdatedState(value, composer); }
    // compose stand-in: end
}
