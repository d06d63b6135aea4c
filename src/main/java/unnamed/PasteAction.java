package unnamed;

/** The shortcut that pastes the clipboard into the terminal. */
public final class PasteAction implements ShortcutAction {
    public static final PasteAction INSTANCE = new PasteAction();

    private PasteAction() {
    }

    @Override
    public String toString() {
        return "Paste";
    }
}
