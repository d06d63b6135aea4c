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

    /** The text shown for a message in the sender's own words: the message as is, empty when there is none. */
    public static String localize(String message, UiComposer composer) {
        return message != null ? message : "";
    }
}
