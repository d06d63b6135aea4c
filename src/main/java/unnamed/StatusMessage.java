package unnamed;

/** A status line of the host editor: a string resource with its format arguments, or a plain text when resId is 0. */
public final class StatusMessage {
    public final int resId;
    public final Object[] args;
    public final String text;

    public StatusMessage(int resId, Object[] args, String text) {
        this.resId = resId;
        this.args = args;
        this.text = text;
    }
}
