package unnamed;

/** The remote file or directory does not exist. */
public final class NotFoundResult implements TransferResult {
    public static final NotFoundResult INSTANCE = new NotFoundResult();

    private NotFoundResult() {
    }

    @Override
    public final String toString() {
        return "NotFound";
    }
}
