/*
 * Two-state flag built from an int: 0 gives Polite, any other value gives Assertive, and equality
 * and hash follow the flag alone.
 */
package unnamed;

public final class Politeness {
    public final boolean assertive;

    public Politeness(int politeness) {
        super();
        this.assertive = politeness != 0;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof Politeness && this.assertive == ((Politeness)other).assertive ? true : false;
    }

    @Override
    public final int hashCode() {
        // Hashes 1 for assertive, 0 for polite.
        return Integer.hashCode(this.assertive ? 1 : 0);
    }

    @Override
    public final String toString() {
        return this.assertive ? (!this.assertive ? "Unknown" : "Assertive") : "Polite";
    }
}
