package unnamed;

/** The transfer went over a size or count limit. */
public final class LimitResult implements TransferResult {
    public static final LimitResult INSTANCE = new LimitResult();

    private LimitResult() {
    }

    @Override
    public final String toString() {
        return "LimitReached";
    }
}
