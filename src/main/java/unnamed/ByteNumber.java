/*
 * Wraps a byte as a Number that is also Comparable, and each numeric view widens or narrows the
 * stored value. Comparison reads the other object's byte value, so this can be compared with any
 * Number; the comparison itself is done by Strings.compare.
 */
package unnamed;

public final class ByteNumber extends Number implements Comparable {
   public final byte value;
   public final byte rawValue;

   public ByteNumber(byte value, int rawValue) {
      this.value = value;
      // rawValue is truncated to a byte on storage, and no method here reads it.
      this.rawValue = (byte)rawValue;
   }

   @Override
   public final byte byteValue() {
      return this.value;
   }

   @Override
   public final int compareTo(Object other) {
      // A non-Number argument throws ClassCastException at this cast.
      byte otherValue = ((Number)other).byteValue();
      return Strings.compare(this.value, otherValue);
   }

   @Override
   public final double doubleValue() {
      return (double)this.value;
   }

   @Override
   public final float floatValue() {
      return (float)this.value;
   }

   @Override
   public final int intValue() {
      return this.value;
   }

   @Override
   public final long longValue() {
      return (long)this.value;
   }

   @Override
   public final short shortValue() {
      return (short)this.value;
   }
}
