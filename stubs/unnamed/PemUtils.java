// Stand-in for PemUtils: merged static holder; here its Compose runtime members (outside code).
package unnamed;

public final class PemUtils {
    private PemUtils() {
    }

    // compose stand-in: begin
    public static p51 composeContext(Object composer) { return standin.compose.Runtime.compositionContext(composer); }
    // compose stand-in: end
}
