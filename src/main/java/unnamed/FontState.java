package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * The terminal shortcut bar: one or two rows and the shortcut items in display order.
 */
public final class FontState {
    public final int rowCount;
    public final List items;

    public FontState(int rowCount, List items) {
        this.rowCount = rowCount;
        this.items = items;
    }

    /**
     * Rows other than 1 or 2 become 2; a repeated id keeps its first item; a blank label becomes
     * none (the action's own label); at most 32 items.
     */
    public final FontState normalized() {
        int rows = (this.rowCount == 1 || this.rowCount == 2) ? this.rowCount : 2;
        List<TerminalShortcutItem> kept = new ArrayList<>();
        Set<String> ids = new HashSet<>();
        for (Object item : this.items) {
            TerminalShortcutItem shortcut = (TerminalShortcutItem) item;
            if (shortcut.labelOverride != null && shortcut.labelOverride.trim().isEmpty()) {
                shortcut = new TerminalShortcutItem(shortcut.id, shortcut.action, null, shortcut.visible);
            }
            if (kept.size() < 32 && ids.add(shortcut.id)) {
                kept.add(shortcut);
            }
        }
        return new FontState(rows, kept);
    }

    /** The stored form read back: normalized, so a hand-edited file cannot break the bar. */
    public final FontState validated() {
        return normalized();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FontState)) {
            return false;
        }
        FontState other = (FontState) obj;
        return this.rowCount == other.rowCount && this.items.equals(other.items);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.rowCount, this.items);
    }
}
