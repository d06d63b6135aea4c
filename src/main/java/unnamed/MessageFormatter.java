package unnamed;

/** Turns a StatusMessage into the text shown. */
public final class MessageFormatter {
    private MessageFormatter() {
    }

    public static String format(StatusMessage status, UiComposer composer) {
        if (status.resId == 0) {
            return status.text;
        }
        return ResourceHelpers.formattedStringRes(status.resId, status.args != null ? status.args : new Object[0], composer);
    }
}
