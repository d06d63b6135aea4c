// Stand-in for Closer (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface Closer {
    // compose stand-in: begin
    static int currentKeyHash(Object p0) {
        standin.compose.Widgets.call("Closer.currentKeyHash", p0);
        return (int) 0;
    }
    // compose stand-in: end

    // Compose's Density(context): the display density and font scale of the context.
    static Configuration configurationOf(android.content.Context context) {
        android.content.res.Resources resources = context.getResources();
        return new Configuration(resources.getDisplayMetrics().density, resources.getConfiguration().fontScale);
    }

    // kotlin.io's closeFinally, as the use { } blocks call it.
    static void closeFinally(java.io.Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
