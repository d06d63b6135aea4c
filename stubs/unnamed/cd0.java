// Stand-in for cd0: merged static holder; here its Compose runtime members (outside code).
package unnamed;

public final class cd0 {
    private cd0() {
    }

    // compose stand-in: begin
    public static Object Q(Object[] inputs, Object init, Object composer, int changed) { return standin.compose.Runtime.rememberSaveable(inputs, init, composer); }
    // compose stand-in: end
}
