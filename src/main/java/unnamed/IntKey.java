package unnamed;

public final class IntKey extends nc0 {
    public final int value;

    public IntKey(int value) {
        this.value = value;
    }

    /**
     * Equal values always give equal hashes. For example, 2 hashes to 62. Large values wrap on
     * overflow, which keeps that rule.
     */
    @Override
    public final int hashCode() {
        return this.value * 31;
    }

    @Override
    public final boolean equals(Object other) {
        // Only value is compared, and any nc0 state plays no part.
        return (other instanceof IntKey) && this.value == ((IntKey) other).value;
    }
}
