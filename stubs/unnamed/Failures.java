// Stand-in for the R8-merged static holder Failures; the kotlin members throw as kotlin's require/check/when
// outlines do.
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class Failures {
    private Failures() {
    }

    // SSH layer: raise the SSH library's exception; generic so Kotlin callers can use it as any type.
    public static <T> T fail(String message, Throwable cause) {
        throw new KeyParseException(message, cause);
    }

    public static <T> T raise(String message, Throwable cause) {
        throw new KeyParseException(message, cause);
    }

    public static IllegalArgumentException illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static IllegalStateException illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static IllegalStateException throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static NoWhenBranchMatchedException noBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    public static NoWhenBranchMatchedException noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    public static UnsupportedOperationException unsupported() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
