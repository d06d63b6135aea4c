// Stand-in for PemUtils: merged static holder; here its Compose runtime members (outside code).
package unnamed;

public final class PemUtils {
    private PemUtils() {
    }

    // compose stand-in: begin
    public static p51 composeContext(Object p0) {
        return standin.compose.Runtime.compositionContext(p0);
    }
    // compose stand-in: end
}
