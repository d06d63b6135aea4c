// Stand-in for ys1: merged static holder; here its Compose runtime members (outside code).
package unnamed;

public final class ys1 {
    private ys1() {
    }

    // kotlin: begin
    public static void K(java.io.Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
    // kotlin: end

    // compose stand-in: begin
    public static p51 Y(Object p0) {
        return standin.compose.Runtime.compositionContext(p0);
    }
    // compose stand-in: end
}
