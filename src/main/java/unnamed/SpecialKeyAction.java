/*
 * Shortcut action sending one SpecialKey; a null key throws NullPointerException in the
 * constructor, and two actions with the same key are equal and hash alike, so sets and maps treat
 * them as one.
 */
package unnamed;

/** The shortcut that sends one special key. */
public final class SpecialKeyAction implements ShortcutAction {
    public final SpecialKey special;

    public SpecialKeyAction(SpecialKey special) {
        special.getClass();
        this.special = special;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || obj instanceof SpecialKeyAction && this.special == ((SpecialKeyAction) obj).special;
    }

    @Override
    public int hashCode() {
        return this.special.hashCode();
    }

    @Override
    public String toString() {
        return "Special(key=" + this.special + ")";
    }
}
