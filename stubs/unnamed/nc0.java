// Stand-in for nc0 (outside code): a renamed Compose Material holder; d is IconButton.
package unnamed;

public final class nc0 {
    private nc0() {
    }

    /** IconButton(onClick, modifier, enabled, colors, interactionSource, content). */
    public static void d(kotlin.jvm.functions.Function0 onClick, Object modifier, boolean enabled, Object colors, Object interactionSource, Object content, Object composer, int changed, int defaults) {
        standin.compose.Node n = standin.compose.Widgets.widget("IconButton", onClick, modifier, content, composer);
        if (n != null) n.enabled = enabled;
    }
}
