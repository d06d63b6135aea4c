// Stand-in for s84 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class s84 {
    private s84() {
    }
    /** Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content): the generic widget composing its content. */
    public static void a(Object modifier, Object shape, long color, long contentColor, float tonalElevation, float shadowElevation, Object border,
            Object content, r51 composer, int changed, int defaults) {
        standin.compose.Widgets.call("s84.a", modifier, content, composer);
    }
}
