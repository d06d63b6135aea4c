/*
 * A SendFailure that keeps the throwable that closed the channel. Equality and hash code depend
 * only on that cause, so two instances with equal causes, or both null, compare equal and hash
 * alike.
 */
package unnamed;

public final class ClosedCause extends SendFailure {
    public final Throwable cause;

    public ClosedCause(Throwable th) {
        super(th);
        this.cause = th;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof ClosedCause) && Objects2.areEqual(this.cause, ((ClosedCause) obj).cause);
    }

    @Override
    public final int hashCode() {
        Throwable th = this.cause;
        if (th != null) {
            return th.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        return "Closed(" + this.cause + ")";
    }
}
