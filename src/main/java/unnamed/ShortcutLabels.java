package unnamed;

/** How a terminal shortcut's key is labelled. */
public final class ShortcutLabels {
    private ShortcutLabels() {
    }

    /** Whether the action is an arrow key, whose label is a single arrow glyph shown in large text. */
    public static boolean isArrow(ShortcutAction action) {
        if (!(action instanceof SpecialKeyAction)) {
            return false;
        }
        SpecialKey key = ((SpecialKeyAction) action).special;
        return key == SpecialKey.UP || key == SpecialKey.DOWN || key == SpecialKey.LEFT || key == SpecialKey.RIGHT;
    }
}
