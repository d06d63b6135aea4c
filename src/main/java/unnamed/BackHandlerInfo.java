/*
 * Holds an owner object and a long compositeKey as an immutable pair with value semantics. equals
 * and hashCode both use both fields, so equal instances hash alike. The owner must be non-null,
 * because both methods call its methods.
 */
package unnamed;

public final class BackHandlerInfo extends CoroutineScope2 {
    public final Object owner;
    public final long compositeKey;

    public BackHandlerInfo(long compositeKey, Object owner) {
        this.owner = owner;
        this.compositeKey = compositeKey;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BackHandlerInfo)) {
            return false;
        }
        BackHandlerInfo info = (BackHandlerInfo) other;
        return this.owner.equals(info.owner) && this.compositeKey == info.compositeKey;
    }

    @Override
    public int hashCode() {
        // Example: key 5 with an owner hashing to 2 gives Long.hashCode(5) = 5, plus 2 * 31 = 62,
        // for a total of 67.
        return Long.hashCode(this.compositeKey) + (this.owner.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "BackHandlerInfo(owner=" + this.owner + ", compositeKey=" + this.compositeKey + ")";
    }
}
