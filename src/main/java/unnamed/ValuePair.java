/*
 * Immutable pair of two values with null-aware equality and hashing, plus a matches check against
 * two given values.
 */
package unnamed;

public final class ValuePair {
   public final Object first;
   public final Object second;

   public ValuePair(Object first, Object second) {
      this.first = first;
      this.second = second;
   }

   /**
    * Calls equals on the arguments, so a null argument throws NullPointerException. equals below,
    * in contrast, treats two null members as equal.
    */
   public final boolean matches(Object first, Object second) {
      return first.equals(this.first) && second.equals(this.second);
   }

   @Override
   public final boolean equals(Object other) {
      boolean isPair = other instanceof ValuePair;
      boolean notEqual = false;
      boolean result = notEqual;
      if (isPair) {
         ValuePair pair = (ValuePair)other;
         Object otherFirst = pair.first;
         boolean same = Objects2.areEqual(this.first, otherFirst);
         result = notEqual;
         if (same) {
            Object ownSecond = this.second;
            Object otherSecond = pair.second;
            same = Objects2.areEqual(ownSecond, otherSecond);
            result = notEqual;
            if (same) {
               result = true;
            }
         }
      }

      return result;
   }

   @Override
   public final int hashCode() {
      Object value = this.first;
      int secondHash = 0;
      int firstHash;
      if (value != null) {
         firstHash = value.hashCode();
      } else {
         firstHash = 0;
      }

      value = this.second;
      if (value != null) {
         secondHash = value.hashCode();
      }

      // Null members hash as 0; for example, a first hash of 2 and a second hash of 5 give 2*31+5
      // = 67.
      return firstHash * 31 + secondHash;
   }
}
