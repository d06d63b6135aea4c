// Stand-in for an R8-merged static holder (outside code): kotlin's SetBuilder.build, and Material 3's IconButton.
package unnamed;

public final class SetHelpers {
    private SetHelpers() {
    }

    /** buildSet's finish: the same set, read-only from now on. */
    public static TabSet finalizeSet(TabSet set) {
        set.finished = true;
        return set;
    }

    /** IconButton(onClick, modifier, enabled, colors, interactionSource, content). */
    public static void iconButton(Object onClick, Object modifier, boolean enabled, Object colors, Object interactionSource, Object content,
            Object composer, int changed, int defaults) {
        standin.compose.Node n = standin.compose.Widgets.widget("IconButton", onClick, modifier, content, composer);
        if (n != null) n.enabled = (defaults & 4) != 0 || enabled;
    }
}
