package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A terminal modifier key. key is its name in the stored shortcut configuration; order is its
 * place when modifiers are listed.
 */
public enum SortableItem {
    CTRL("ctrl", 0),
    ALT("alt", 1),
    SHIFT("shift", 2);

    public static final List<SortableItem> entries = Collections.unmodifiableList(Arrays.asList(values()));
    /** The modifiers by key. */
    public static final Map<String, SortableItem> LOOKUP = new HashMap<>();

    static {
        for (SortableItem item : values()) {
            LOOKUP.put(item.key, item);
        }
    }

    public final String key;
    public final int order;

    SortableItem(String key, int order) {
        this.key = key;
        this.order = order;
    }
}
