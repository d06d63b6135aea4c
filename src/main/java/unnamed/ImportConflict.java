/*
 * Value object that describes an import conflict by source, kind, ordinal, a trust flag and an
 * optional detail, with equality and hashing over all five.
 */
package unnamed;

public final class ImportConflict {
    public final String source;

    public final String kind;
    public final int ordinal;
    public final boolean trust;

    public final String detail;

    public ImportConflict(String source, String kind, int ordinal, boolean trust, String detail) {
        this.source = source;
        this.kind = kind;
        this.ordinal = ordinal;
        this.trust = trust;
        this.detail = detail;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ImportConflict) {
                ImportConflict that = (ImportConflict) other;
                if (this.source.equals(that.source) && this.kind.equals(that.kind) && this.ordinal == that.ordinal && this.trust == that.trust && Strings.equal(this.detail, that.detail)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Folds source, kind, ordinal and trust through the HashCodes helpers, then adds the
        // detail hash without a further multiply; a null detail adds 0.
        return HashCodes.combineBoolean(HashCodes.combineInt(this.ordinal, HashCodes.combineString(this.source.hashCode() * 31, 31, this.kind), 31), 31, this.trust) + (this.detail == null ? 0 : this.detail.hashCode());
    }

    @Override
    public final String toString() {
        // Prints only kind, ordinal and trust; source and detail are left out of the text.
        return "ImportConflict(kind=" + this.kind + ", ordinal=" + this.ordinal + ", trust=" + this.trust + ")";
    }
}
