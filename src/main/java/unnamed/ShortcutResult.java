package unnamed;

/**
 * What a confirmed shortcut edit produced, handed to ShortcutCallback.onConfirm with the shortcut.
 */
public interface ShortcutResult {
}
