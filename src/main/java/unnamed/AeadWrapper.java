/*
 * Wraps an AeadPrimitive so that equality, hash code and string form all come from the wrapped
 * primitive, which makes two wrappers of equal primitives interchangeable as map keys.
 */
package unnamed;

public final class AeadWrapper implements AeadHolder {
    public final AeadPrimitive aead;

    public AeadWrapper(AeadPrimitive aead) {
        this.aead = aead;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal when both refer to the same wrapper, or when the other object is also an
        // AeadWrapper whose primitive equals this one's.
        if (this != obj) {
            if (obj instanceof AeadWrapper) {
                if (this.aead.equals(((AeadWrapper) obj).aead)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.aead.hashCode();
    }

    @Override
    public final String toString() {
        return "Aead(aead=" + this.aead + ')';
    }
}
