/*
 * Immutable holder of a q42 query, a MenuItemRef target and an int count, all set once by the
 * constructor.
 */
package unnamed;

public final class MenuEntryHolder {
    public final q42 query;

    public final MenuItemRef target;

    public final int count;

    public MenuEntryHolder(final q42 query, final MenuItemRef target, final int count) {
        this.query = query;
        this.target = target;
        this.count = count;
    }
}
