// Stand-in for kotlinx.coroutines (outside code): CompletedExceptionally as the callers read it, the final state of a coroutine that failed, with its cause.
package unnamed;

public final class CompletedFailure {
    public final Throwable cause;

    public CompletedFailure(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public String toString() {
        return "CompletedExceptionally[" + cause + "]";
    }
}
