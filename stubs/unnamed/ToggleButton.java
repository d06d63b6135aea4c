// Stand-in for ToggleButton (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class ToggleButton {
    private ToggleButton() {
    }

    public static ToggleStyle DEFAULT_STYLE = standin.compose.Dflt.of(ToggleStyle.class);

    /** A two-slot Material layout (content, text style, colors, second slot, sizes): a node composing both slots. */
    public static void render(Object content, Object textStyle, long color, Object secondContent, long p4, long p5, float p6, Object p7, Object composer, int changed) {
        standin.compose.Widgets.call("ToggleButton.render", content, secondContent, composer);
    }
}
