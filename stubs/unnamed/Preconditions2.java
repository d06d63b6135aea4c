// Stand-in for the R8-merged static holder Preconditions2; the kotlin members hand on to kotlin.ResultKt or throw
// as kotlin's require/check/error outlines do.
package unnamed;

import kotlin.ResultKt;

public final class Preconditions2 {
    private Preconditions2() {
        kind = 0;
    }

    /** R8 merged a Compose lambda class in here: kind 1 is the alignment Arrangement.spacedBy(space, alignment) keeps; the stand-in lays nothing out, so it is only kept. */
    public final byte kind;

    public Preconditions2(byte kind) {
        this.kind = kind;
    }

    public static void checkResult(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static IllegalArgumentException fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static IllegalArgumentException require(String message) {
        throw new IllegalArgumentException(message);
    }

    public static IllegalArgumentException checkArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static IllegalArgumentException illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static IllegalArgumentException throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static IllegalStateException illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static IllegalStateException throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static UnsupportedOperationException throwUnsupported() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public static UnsupportedOperationException throwUnsupported(String message) {
        throw new UnsupportedOperationException(message);
    }

    /** A warning written to the log instead of thrown (the app's limits on peer output). */
    public static void warn(String message) {
        android.util.Log.w("MangoSSH", message);
    }
}
