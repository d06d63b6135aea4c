// Stand-in for ToggleButton (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class ToggleButton {
    private ToggleButton() {
    }

    public static ToggleStyle DEFAULT_STYLE = standin.compose.Dflt.of(ToggleStyle.class);
}
