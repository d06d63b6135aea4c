// Stand-in for Closer (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface Closer {
    // compose stand-in: begin
    static int currentKeyHash(Object p0) {
        standin.compose.Widgets.call("Closer.currentKeyHash", p0);
        return (int) 0;
    }
    // compose stand-in: end

    // kotlin.io's closeFinally, as the use { } blocks call it.
    static void closeFinally(java.io.Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
