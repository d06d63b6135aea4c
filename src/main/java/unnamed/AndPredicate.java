/*
 * Joins two ScopeFilter instances into one that accepts only when both accept the same three
 * arguments. It compares and hashes by its two operands, so two combinations built from equal
 * operands are treated as equal.
 */
package unnamed;

public final class AndPredicate
        implements ScopeFilter {

    public final ScopeFilter left;
    public final ScopeFilter right;

    public AndPredicate(
            ScopeFilter left,
            ScopeFilter right
    ) {
        this.left = left;
        this.right = right;
    }

    @Override
    public final boolean accept(
            TaggedWrapper fd,
            boolean bl,
            boolean bl2
    ) {
        // && short-circuits, so right is not called at all once left rejects; any side effects in
        // right then do not happen.
        return left.accept(fd, bl, bl2)
                && right.accept(fd, bl, bl2);
    }

    @Override
    public final boolean equals(
            Object object) {
        // Operand order matters: an And of a and b is not equal to an And of b and a.
        if (this == object) {
            return true;
        } else if (!(object instanceof AndPredicate)) {
            return false;
        }
        AndPredicate andPredicate = (AndPredicate) object;

        if (!Objects2.areEqual(
                left,
                andPredicate.left
        )) {
            return false;
        }

        if (!Objects2.areEqual(
                right,
                andPredicate.right
        )) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 0;

        // Combined as 31 times left's hash plus right's hash, which agrees with equals because
        // both depend only on the two operands in order.
        result = 31 * result + left.hashCode();
        result = 31 * result + right.hashCode();

        return result;
    }

    @Override
    public final String toString() {
        return
                "And(left="
                        + left
                        + ", right="
                        + right
                        + ")";
    }
}
