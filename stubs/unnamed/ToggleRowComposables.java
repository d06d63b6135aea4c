// Stand-in for ToggleRowComposables (outside code): the Compose Material checkbox as ToggleRowContent calls it; a node holding its checked state and change handler.
package unnamed;

public final class ToggleRowComposables {
    private ToggleRowComposables() {
    }

    /** Checkbox(checked, onCheckedChange, modifier, enabled, colors): hands on to the stand-in ShortcutToggle. */
    public static void ToggleRow(boolean checked, Object onCheckedChange, Object modifier, boolean enabled, ToggleRowState colors, Object composer, int changed, int defaults) {
        ShortcutToggle.render(checked, onCheckedChange, modifier, enabled, colors, composer, changed, defaults);
    }
}
