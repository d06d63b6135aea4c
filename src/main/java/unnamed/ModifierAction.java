/*
 * A shortcut action latching one modifier; two actions are equal only when they hold the very same
 * modifier object, and hash by that modifier.
 */
package unnamed;

/** The shortcut that latches a modifier for the next key. */
public final class ModifierAction implements ShortcutAction {
    public final SortableItem modifier;

    public ModifierAction(SortableItem modifier) {
        // Throws NullPointerException on a null modifier, so construction refuses it.
        modifier.getClass();
        this.modifier = modifier;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || obj instanceof ModifierAction && this.modifier == ((ModifierAction) obj).modifier;
    }

    @Override
    public int hashCode() {
        return this.modifier.hashCode();
    }

    @Override
    public String toString() {
        return "Modifier(modifier=" + this.modifier + ")";
    }
}
