// Stand-in for qb0 (outside code): a Compose Material composable (click handler, modifier, enabled flag, shape, two colors, content) as the UI code calls it.
package unnamed;

public final class qb0 {
    private qb0() {
    }

    public static void c(kotlin.jvm.functions.Function0 onClick, s62 modifier, boolean enabled, rj3 shape, long color, long contentColor, gy0 content, Object composer, int changed) {
        standin.compose.Widgets.call("qb0", onClick, modifier, enabled, shape, color, contentColor, content, composer);
    }
}
