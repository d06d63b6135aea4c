/*
 * A path command holding two float points, (x1, y1) and (x2, y2), and passing 1 to the PathCommand
 * constructor. Equality compares each coordinate with Float.compare, and toString prints the
 * command as QuadTo(...).
 */
package unnamed;

public final class QuadSegment extends PathCommand {
   public final float x1;
   public final float y1;
   public final float x2;
   public final float y2;

   public QuadSegment(float x1, float y1, float x2, float y2) {
      super(1);
      this.x1 = x1;
      this.y1 = y1;
      this.x2 = x2;
      this.y2 = y2;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof QuadSegment)) {
         return false;
      } else if (Float.compare(this.x1, ((QuadSegment)other).x1) != 0) {
         return false;
      } else if (Float.compare(this.y1, ((QuadSegment)other).y1) != 0) {
         return false;
      } else if (Float.compare(this.x2, ((QuadSegment)other).x2) != 0) {
         return false;
      } else {
         return Float.compare(this.y2, ((QuadSegment)other).y2) == 0;
      }
   }

   @Override
   public final int hashCode() {
      // x1's hash is multiplied by 31 first, then y1 and x2 are folded in through
      // InlineHelpers.hashFloat. y2's hash is added at the end without another multiplication.
      int result = Float.hashCode(this.x1) * 31;
      result = InlineHelpers.hashFloat(this.y1, result, 31);
      result = InlineHelpers.hashFloat(this.x2, result, 31);
      return Float.hashCode(this.y2) + result;
   }

   @Override
   public final String toString() {
      return InlineHelpers.builderWithFloats("QuadTo(x1=", this.x1, ", y1=", this.y1, ", x2=").append(this.x2).append(", y2=").append(this.y2).append(")").toString();
   }
}
