// Stand-in for ShortcutToggle (outside code): the Compose Material checkbox as the shortcut editor calls it; a node holding its checked state and change handler.
package unnamed;

public final class ShortcutToggle {
    private ShortcutToggle() {
    }

    public static Object render(boolean checked, Object onCheckedChange, Object modifier, boolean enabled, Object colors, Object composer, int changed, int defaults) {
        return standin.compose.Widgets.call("Checkbox", checked, onCheckedChange, modifier, enabled, colors, composer, changed, defaults);
    }
}
