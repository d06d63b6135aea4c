/*
 * A Spacer identified only by its Rect2 style: equality and hash code both delegate to the style,
 * so wrappers of equal styles are interchangeable as keys.
 */
package unnamed;

public final class StyleWrapper extends Spacer {
   public final Rect2 style;

   public StyleWrapper(Rect2 style) {
      this.style = style;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof StyleWrapper)) {
         return false;
      } else {
         Rect2 otherStyle = ((StyleWrapper) other).style;
         // The style is dereferenced directly, so a null style throws here and in hashCode.
         if (!this.style.equals(otherStyle)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final Rect2 getStyle() {
      return this.style;
   }

   @Override
   public final int hashCode() {
      return this.style.hashCode();
   }
}
