// Stand-in for Lazies: merged static holder; here its Compose runtime members (outside code).
package unnamed;

public final class Lazies {
    private Lazies() {
    }

    // compose stand-in: begin
    public static standin.compose.StateImpl stateOf(Object p0) {
        return standin.compose.Runtime.mutableStateOf(p0);
    }

    /** derivedStateOf(calculation). */
    public static DerivedStateImpl lazy(kotlin.jvm.functions.Function0 calculation) {
        return new DerivedStateImpl(calculation);
    }
    // compose stand-in: end
}
