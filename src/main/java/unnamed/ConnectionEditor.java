package unnamed;

/** The connection editor's state: the option picked and the form being filled in. */
public final class ConnectionEditor {
    public final MutableValue selection;
    private final ConnectionForm form;

    public ConnectionEditor(MutableValue selection, ConnectionForm form) {
        this.selection = selection;
        this.form = form;
    }

    public ConnectionForm form() {
        return form;
    }
}
