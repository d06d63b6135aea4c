/*
 * An immutable value of three ints, col, width and visual. Equality, hashing and the string form
 * all use exactly these three fields.
 */
package unnamed;

public final class UnitCell {
    public final int col;
    public final int width;
    public final int visual;

    public UnitCell(int i, int i2, int i3) {
        this.col = i;
        this.width = i2;
        this.visual = i3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnitCell)) {
            return false;
        }
        UnitCell unitCell = (UnitCell) obj;
        if (this.col != unitCell.col) {
            return false;
        }
        if (this.width != unitCell.width) {
            return false;
        }
        return this.visual == unitCell.visual;
    }

    @Override
    public final int hashCode() {
        // col's hash times 31 is mixed with width through HashUtils.mix, and visual's hash is
        // added. Equal cells always hash alike because every input is a compared field.
        return Integer.hashCode(this.visual) + HashUtils.mix(this.width, Integer.hashCode(this.col) * 31, 31);
    }

    @Override
    public final String toString() {
        // The text lists the fields in declaration order, then closes with ")".
        StringBuilder sbK = Strings.start("UnitCell(col=", this.col, ", width=", this.width, ", visual=");
        return HashUtils.finish(sbK, this.visual, ")");
    }
}
