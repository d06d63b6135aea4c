// Stand-in for ErrorMessages (outside code): a merged Compose static holder; here TextRange's packing of start and end.
// resourceFor is the app's own member that R8 merged in: the message of a backup error.
package unnamed;

public final class ErrorMessages {
    private ErrorMessages() {
    }

    /** TextRange(start, end): start in the high half, end in the low half. */
    public static long packRange(int start, int end) {
        if (start < 0 || end < 0) {
            throw new IllegalArgumentException("start and end cannot be negative. [start: " + start + ", end: " + end + "]");
        }
        return ((long) start << 32) | (end & 0xffffffffL);
    }

    /** PendingIntent.send(); a cancelled intent is ignored. */
    public static void send(android.app.PendingIntent pendingIntent) {
        try {
            pendingIntent.send();
        } catch (android.app.PendingIntent.CanceledException ignored) {
        }
    }

    /** A user message as text: a ConnectionFailure's string resource with its arguments, anything else as its string. */
    public static String format(Object message, Object composer) {
        if (message instanceof ConnectionFailure) {
            ConnectionFailure failure = (ConnectionFailure) message;
            String text = CoroutineScopeFactory.string(failure.messageRes, composer);
            return failure.args.isEmpty() ? text : String.format(text, failure.args.toArray());
        }
        return String.valueOf(message);
    }

    /** A connection failure's message as text, as format gives it. */
    public static String message(ConnectionFailure failure, Object composer) {
        return format(failure, composer);
    }

    /** packRange of two boxed offsets (the Integers an OffsetConverter returns). */
    public static long pack(Object start, Object end) {
        return packRange(((Number) start).intValue(), ((Number) end).intValue());
    }

    /** The message shown for a failed backup step. */
    public static int resourceFor(ErrorCode2 error) {
        switch (error) {
            case AUTHENTICATION:
                return website.sung.mangossh.R.string.backup_error_authentication;
            case CHANGED:
                return website.sung.mangossh.R.string.backup_error_changed;
            case INVALID:
                return website.sung.mangossh.R.string.backup_error_invalid;
            case LOCKED:
                return website.sung.mangossh.R.string.backup_error_locked;
            case NETWORK:
                return website.sung.mangossh.R.string.backup_error_network;
            case STORAGE:
                return website.sung.mangossh.R.string.backup_error_storage;
            case UNSAFE_SERVER:
                return website.sung.mangossh.R.string.backup_error_unsafe_server;
            case TOO_LARGE:
                return website.sung.mangossh.R.string.backup_error_too_large;
            case NO_PASSPHRASE:
                return website.sung.mangossh.R.string.backup_error_no_passphrase;
            case WRONG_PASSPHRASE:
                return website.sung.mangossh.R.string.message_key_passphrase_incorrect;
            case BAD_URL:
                return website.sung.mangossh.R.string.backup_error_url;
            default:
                return website.sung.mangossh.R.string.fm_cancelled;
        }
    }
}
