package unnamed;

import java.util.List;

/** The shortcut items of the default shortcut bar, in order. */
public final class ShortcutConfigs {
    public static final List defaults = TextResources.defaultKeyBindings().items;

    private ShortcutConfigs() {
    }
}
