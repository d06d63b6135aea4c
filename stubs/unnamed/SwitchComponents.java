// Stand-in for SwitchComponents (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class SwitchComponents {
    private SwitchComponents() {
    }

    /** Switch(checked, onCheckedChange, modifier, enabled, colors). */
    public static void toggle(boolean checked, Object onCheckedChange, Object modifier, boolean enabled, Object colors, Object composer, int changed, int defaults) {
        standin.compose.Node n = standin.compose.Widgets.widget("Switch", checked, onCheckedChange, modifier, composer);
        if (n != null) {
            n.enabled = enabled;
        }
    }
}
