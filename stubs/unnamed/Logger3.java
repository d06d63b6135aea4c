// Stand-in for the R8-merged static holder Logger3; the kotlin members throw as kotlin's check/require/error
// outlines do (for example "call to 'resume' before 'invoke' with coroutine").
package unnamed;

public final class Logger3 {
    private Logger3() {
        kind = 0;
    }

    /** R8 merged a Compose lambda class in here: kind 1 is the alignment Arrangement.spacedBy(space, alignment) keeps; the stand-in lays nothing out, so it is only kept. */
    public final byte kind;

    public Logger3(byte kind) {
        this.kind = kind;
    }

    // SSH layer: the two-argument forms log (message, throwable or null) instead of throwing.
    public static void error(String message, Throwable throwable) {
        org.slf4j.LoggerFactory.getLogger(Logger3.class).error(message, throwable);
    }

    public static void warn(String message, Throwable throwable) {
        org.slf4j.LoggerFactory.getLogger(Logger3.class).warn(message, throwable);
    }

    // Compose's throwIllegalStateException outline, for internal errors that should never happen.
    public static IllegalStateException abort(String message) {
        throw new IllegalStateException(message);
    }

    // kotlin's check(false) outline, as in okio's "closed".
    public static IllegalStateException fail(String message) {
        throw new IllegalStateException(message);
    }

    // kotlin's require(false) outline, as in okio's "Unexpected hex string: ...".
    public static IllegalArgumentException reject(String message) {
        throw new IllegalArgumentException(message);
    }

    // A value and a message after it, logged (ActionRegistry's "X is already added").
    public static void log(Object value, String message) {
        org.slf4j.LoggerFactory.getLogger(Logger3.class).warn(value + message);
    }

    // kotlin's require(false) outline, as in "Terminal dimensions must be positive".
    public static IllegalArgumentException warn(String message) {
        throw new IllegalArgumentException(message);
    }

    public static IllegalStateException error(String message) {
        throw new IllegalStateException(message);
    }

    public static IllegalStateException illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static IllegalStateException throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static IllegalStateException failState(String message) {
        throw new IllegalStateException(message);
    }

    public static IllegalArgumentException throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static IllegalArgumentException failArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    // kotlin's error for a state no branch expects (an unexpected item info, for example).
    public static IllegalStateException failUnexpected() {
        throw new IllegalStateException("Check failed.");
    }
}
