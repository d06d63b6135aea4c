// Stand-in for Closer (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface Closer {
    // compose stand-in: begin
    static int currentKeyHash(Object p0) {
        standin.compose.Widgets.call("Closer.currentKeyHash", p0);
        return (int) 0;
    }

    static Object render(Object p0, Object p1, int p2) {
        return standin.compose.Widgets.call("Closer.render", p0, p1, p2);
    }
    // compose stand-in: end

    // Compose's Density(context): the display density and font scale of the context.
    static Configuration configurationOf(android.content.Context context) {
        android.content.res.Resources resources = context.getResources();
        return new Configuration(resources.getDisplayMetrics().density, resources.getConfiguration().fontScale);
    }

    // R8 merged the app's operation title into this name: the label of a remote file operation.
    static String toLambda(PermissionKind kind, Object composer) {
        return StringResources.stringResource(kind.titleRes(), composer);
    }

    // kotlin.io's closeFinally, as the use { } blocks call it.
    static void closeFinally(java.io.Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    // Compose's produceState(initial, key) { flow.collect { ... } }: a state holding the initial value; the
    // stand-in composes without recomposition, so the flow is not collected.
    static Object produceState(Object flow, Object key, Object collect, Object update, Object initial) {
        return MathUtils.createState(initial == null ? null : standin.compose.Fn.call(initial));
    }

    // Compose's SelectionManager handle position for an anchor, given the container size (IntSize); the stand-in
    // has no selectables laid out, so the position is unspecified (both halves NaN).
    static long handlePosition(TextSelectionManager manager, long containerSize, Object anchor) {
        return TextSelectionManager.UNSPECIFIED;
    }
}
