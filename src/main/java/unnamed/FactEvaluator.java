/*
 * Answers a boolean question chosen by the FactType ordinal. It either passes through one of the
 * two boolean arguments or reads a flag from the wrapper's SshSession payload. Equality and
 * hashing depend only on fact.
 */
package unnamed;

public final class FactEvaluator implements ScopeFilter {
    public final FactType fact;

    public FactEvaluator(final FactType fact) {
        this.fact = fact;
    }

    @Override
    public final boolean accept(final TaggedWrapper wrapper, final boolean b, final boolean b2) {
        // A null wrapper throws NullPointerException here, before any ordinal is checked.
        wrapper.getClass();
        // Ordinal 3 returns b, 1 returns b2, 2 returns the session's closing flag and 0 its
        // disconnecting flag. Any other ordinal calls kq1.b() and returns false.
        switch (this.fact.ordinal()) {
            default: {
                kq1.b();
                return false;
            }
            case 3: {
                return b;
            }
            case 1: {
                return b2;
            }
            case 2: {
                // A payload that is not an SshSession throws ClassCastException here and in case
                // 0.
                return ((SshSession)wrapper.payload).closing;
            }
            case 0: {
                return ((SshSession)wrapper.payload).disconnecting;
            }
        }
    }

    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof FactEvaluator) {
                final FactEvaluator other = (FactEvaluator)o;
                if (this.fact == other.fact) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.fact.hashCode();
    }

    @Override
    public final String toString() {
        return "Fact(fact=" + this.fact + ")";
    }
}
