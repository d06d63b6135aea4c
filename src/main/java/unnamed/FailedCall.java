/*
 * Represents a call that has already failed. It wraps the given Throwable in one h43, returns that
 * h43 from both g and c, and reports false from e. cancel, d and a throw IllegalStateException.
 */
package unnamed;

public final class FailedCall implements i43 {
    public final h43 callState;

    @Override
    public final void cancel() {
        throw new IllegalStateException("unexpected cancel".toString());
    }

    @Override
    public final h43 g() {
        return this.callState;
    }

    @Override
    public final ct2 d() {
        throw new IllegalStateException("unexpected call".toString());
    }

    @Override
    public final h43 c() {
        return this.callState;
    }

    @Override
    public final boolean e() {
        return false;
    }

    @Override
    public final i43 a() {
        throw new IllegalStateException("unexpected retry".toString());
    }

    public FailedCall(Throwable th) {
        // The h43 is built once from this call, the throwable and 2, so g and c return the same
        // instance.
        this.callState = new h43(this, th, 2);
    }
}
