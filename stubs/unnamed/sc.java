// Stand-in for sc (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class sc {
    private sc() {
    }
    /** Popup(positionProvider, onDismissRequest, properties, content): the generic widget composing its content. */
    public static void a(Object positionProvider, kotlin.jvm.functions.Function0 onDismissRequest, Object properties, Object content, r51 composer,
            int changed, int defaults) {
        standin.compose.Widgets.call("sc.a", onDismissRequest, content, composer);
    }
}
