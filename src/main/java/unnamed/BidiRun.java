/*
 * Immutable value for one text run spanning start to end with a right-to-left flag. It is
 * compared, hashed and printed field by field.
 */
package unnamed;

public final class BidiRun {
    public final int start;
    public final int end;
    public final boolean isRtl;

    public BidiRun(int i, int i2, boolean z) {
        this.start = i;
        this.end = i2;
        this.isRtl = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof BidiRun)) {
                return false;
            }
            BidiRun bidiRun = (BidiRun) obj;
            if (this.start != bidiRun.start) {
                return false;
            }
            if (this.end != bidiRun.end) {
                return false;
            }
            if (this.isRtl != bidiRun.isRtl) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from start's hash times 31, mixes in end through HashUtils.mixInt, then adds
        // isRtl's Boolean hash, so runs that are equal share a hash.
        return Boolean.hashCode(this.isRtl) + HashUtils.mixInt(this.end, Integer.hashCode(this.start) * 31, 31);
    }

    @Override
    public final String toString() {
        int i = this.start;
        int i2 = this.end;
        boolean z = this.isRtl;
        // Strings.builder seeds the text with the start and end labels and values; the isRtl value
        // and the closing parenthesis are appended after it.
        StringBuilder builder = Strings.builder("BidiRun(start=", i, ", end=", i2, ", isRtl=");
        builder.append(z);
        builder.append(")");
        return builder.toString();
    }
}
