// Stand-in for ErrorMessages (outside code): a merged Compose static holder; here TextRange's packing of start and end.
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

    /** packRange of two boxed offsets (the Integers an OffsetConverter returns). */
    public static long pack(Object start, Object end) {
        return packRange(((Number) start).intValue(), ((Number) end).intValue());
    }
}
