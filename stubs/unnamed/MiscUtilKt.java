// Stand-in for MiscUtilKt: merged static holder; here its Compose runtime members (outside code).
package unnamed;

public final class MiscUtilKt {
    private MiscUtilKt() {
    }

    // compose stand-in: begin
    public static standin.compose.StateImpl stateOf(Object p0) {
        return standin.compose.Runtime.mutableStateOf(p0);
    }
    // compose stand-in: end
}
