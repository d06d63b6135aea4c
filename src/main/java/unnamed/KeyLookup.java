package unnamed;

/** Finds a stored modifier or special key by its key; null when there is none. */
public final class KeyLookup {
    private KeyLookup() {
    }

    public static SpecialKey specialKeyFor(String key) {
        return SpecialKey.LOOKUP.get(key);
    }

    public static SortableItem modifierFor(String key) {
        return SortableItem.LOOKUP.get(key);
    }
}
