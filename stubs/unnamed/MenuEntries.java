// Stand-in for MenuEntries (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class MenuEntries {
    private MenuEntries() {
    }

    /** DropdownMenuItem(text, onClick, modifier, leadingIcon, enabled, colors, contentPadding). */
    public static void item(o60 text, kotlin.jvm.functions.Function0 onClick, Object modifier, Object leadingIcon, boolean enabled, Object colors, Object contentPadding, r51 composer, int changed, int defaults) {
        standin.compose.Node n = standin.compose.Widgets.widget("DropdownMenuItem", onClick, modifier, text, composer);
        if (n != null) n.enabled = enabled;
    }
}
