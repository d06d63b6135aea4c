// Stand-in for nc0 (outside code): a renamed Compose Material holder; d is IconButton.
package unnamed;

public class nc0 {
    protected nc0() {
    }

    /** IconButton(onClick, modifier, enabled, colors, interactionSource, content). */
    public static void d(kotlin.jvm.functions.Function0 onClick, Object modifier, boolean enabled, Object colors, Object interactionSource, Object content, Object composer, int changed, int defaults) {
        standin.compose.Node n = standin.compose.Widgets.widget("IconButton", onClick, modifier, content, composer);
        if (n != null) n.enabled = enabled;
    }
    /** Rect(offset, size): offset and size each packed as two float bits (x or width high, y or height low). */
    public static yt2 g(long offset, long size) {
        float left = Float.intBitsToFloat((int) (offset >> 32));
        float top = Float.intBitsToFloat((int) offset);
        float width = Float.intBitsToFloat((int) (size >> 32));
        float height = Float.intBitsToFloat((int) size);
        return new yt2(left, top, left + width, top + height);
    }
}
