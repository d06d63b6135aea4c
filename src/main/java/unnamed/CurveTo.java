/*
 * Immutable path command holding three coordinate pairs, with the value 2 passed to PathCommand.
 * equals compares coordinates with Float.compare, so NaN equals NaN while 0.0f and -0.0f differ.
 * hashCode starts from x1's Float.hashCode times 31 and chains the rest in field order through
 * Strings.hashFloat.
 */
package unnamed;

public final class CurveTo extends PathCommand {
    public final float x1;
    public final float y1;
    public final float x2;
    public final float y2;
    public final float x3;
    public final float y3;

    public CurveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        super(2);
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
        this.x3 = x3;
        this.y3 = y3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CurveTo)) {
            return false;
        }
        CurveTo curveTo = (CurveTo) obj;
        return Float.compare(this.x1, curveTo.x1) == 0 && Float.compare(this.y1, curveTo.y1) == 0 && Float.compare(this.x2, curveTo.x2) == 0 && Float.compare(this.y2, curveTo.y2) == 0 && Float.compare(this.x3, curveTo.x3) == 0 && Float.compare(this.y3, curveTo.y3) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.y3) + Strings.hashFloat(this.x3, Strings.hashFloat(this.y2, Strings.hashFloat(this.x2, Strings.hashFloat(this.y1, Float.hashCode(this.x1) * 31, 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // The helper builds the text up to "x2=", and the remaining fields are appended to it,
        // giving "CurveTo(x1=…, …, y3=…)".
        return Strings.builderOfFloats("CurveTo(x1=", this.x1, ", y1=", this.y1, ", x2=") + this.x2 + ", y2=" + this.y2 + ", x3=" + this.x3 + ", y3=" + this.y3 + ")";
    }
}
