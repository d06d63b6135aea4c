package unnamed;

/** The shortcut settings a streaming settings card shows. */
public final class ShortcutState {
}
