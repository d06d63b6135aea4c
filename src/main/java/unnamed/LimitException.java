package unnamed;

/** A transfer went over a size or count limit. */
public final class LimitException extends java.io.IOException {
    public LimitException() {
        super("Transfer limit reached");
    }
}
