/*
 * Holds a matched string and the ClosedIntRange it covers; equality and hashing use both fields,
 * so two groups match only when text and range are both equal.
 */
package unnamed;

public final class MatchGroup {

    public final ClosedIntRange range;

    public final String value;

    public MatchGroup(String value, ClosedIntRange range) {
        this.value = value;
        this.range = range;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MatchGroup) {
                MatchGroup other = (MatchGroup) obj;
                if (this.value.equals(other.value) && this.range.equals(other.range)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The result is the range hash plus 31 times the value hash, so groups with the same text
        // but different ranges usually hash apart.
        return this.range.hashCode() + (this.value.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "MatchGroup(value=" + this.value + ", range=" + this.range + ')';
    }
}
