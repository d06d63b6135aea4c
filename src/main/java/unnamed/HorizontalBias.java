/*
 * Places an item of width size inside space using a bias: -1 gives offset 0, 0 centers it, and 1
 * pushes it to the far end.
 */
package unnamed;

public final class HorizontalBias implements HorizontalAlignment {
   public final float bias;


   public HorizontalBias(float bias) {
      this.bias = bias;
   }

   @Override
   public final int align(int size, int space, MeasureScope2 scope) {
      // Example: size 20, space 100 and bias 0.5 give 1.5 × 40 = 60.
      return Math.round((1.0F + this.bias) * ((float)(space - size) / 2.0F));
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof HorizontalBias)) {
         return false;
      } else {
         HorizontalBias that = (HorizontalBias)other;
         // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
         // matches Float.hashCode.
         return Float.compare(this.bias, that.bias) == 0;
      }
   }

   @Override
   public final int hashCode() {
      return Float.hashCode(this.bias);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Horizontal(bias=");
      builder.append(this.bias);
      builder.append(')');
      return builder.toString();
   }
}
