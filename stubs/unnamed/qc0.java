// Stand-in for qc0 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class qc0 {
    // compose stand-in: begin
    public static Object N(Object p0, Object p1) {
        return standin.compose.Mods.orNull("qc0.N", p0, p1);
    }

    public static Object f(Object p0, Object p1) {
        return standin.compose.Widgets.call("qc0.f", p0, p1);
    }
    // compose stand-in: end

    /** Compose's getEmojiCompatIfLoaded: EmojiCompat once it is configured and its metadata loaded, else null. */
    public static TextBuffer current() {
        if (!androidx.emoji2.text.EmojiCompat.isConfigured()) {
            return null;
        }
        androidx.emoji2.text.EmojiCompat compat = androidx.emoji2.text.EmojiCompat.get();
        return compat.getLoadState() == androidx.emoji2.text.EmojiCompat.LOAD_STATE_SUCCEEDED ? new TextBuffer(compat) : null;
    }

    /** Compose graphics' Outline.bounds, for the outlines that extend this name (WrappedSpec overrides it); an outline of its own has empty bounds. */
    public Rect2 toTextRange() {
        return Rect2.ZERO;
    }

    /** Column(modifier, content): a node holding its content. */
    public static void d(Object modifier, Object content, Object composer, int changed, int defaults) {
        standin.compose.Widgets.call("Column", modifier, content, composer);
    }
}
