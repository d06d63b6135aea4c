/*
 * Wraps one non-null SpecialKey as a chord key: the constructor dereferences it, so null throws
 * NullPointerException, and equality and hash follow the key alone.
 */
package unnamed;

/** A chord key that is a special key. */
public final class SpecialChordKey implements ChordKey {
    public final SpecialKey special;

    public SpecialChordKey(SpecialKey special) {
        special.getClass();
        this.special = special;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || obj instanceof SpecialChordKey && this.special == ((SpecialChordKey) obj).special;
    }

    @Override
    public int hashCode() {
        return this.special.hashCode();
    }

    @Override
    public String toString() {
        return "Special(value=" + this.special + ")";
    }
}
