/*
 * One shared cancelled transfer result; the private constructor leaves INSTANCE as its only
 * object.
 */
package unnamed;

/** The transfer was cancelled. */
public final class CancelledResult implements TransferResult {
    public static final CancelledResult INSTANCE = new CancelledResult();

    private CancelledResult() {
    }

    @Override
    public final String toString() {
        return "Cancelled";
    }
}
