package unnamed;

// Exception with associated MoveError result
public final class ResultException extends Exception {
    /**
     * Separate from getCause(), which returns null because no cause is passed to super.
     */
    public final MoveError cause;

    public ResultException(MoveError cause) {
        this.cause = cause;
    }
}
