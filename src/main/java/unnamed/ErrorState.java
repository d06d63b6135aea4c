package unnamed;

/** A failure shown to the user as its mapped TransferResult. */
public final class ErrorState {
    public final TransferResult result;

    public ErrorState(TransferResult result) {
        this.result = result;
    }
}
