package unnamed;

/** What the streaming settings card is built from: the shortcut state and the selected index. */
public final class TerminalStyle {
    public final ShortcutState shortcutState;
    public final int index;

    public TerminalStyle(ShortcutState shortcutState, int index) {
        this.shortcutState = shortcutState;
        this.index = index;
    }
}
