/*
 * Holds one byte and turns it into a FixedWindowSource, ignoring the context; two factories are
 * equal when their bytes match, and the hash is that byte.
 */
package unnamed;

public final class ByteEncoderFactory implements EncoderFactory {
  public final byte value;

  public ByteEncoderFactory(int value) {
    // Narrowing keeps only the low 8 bits, so 300 is stored as 44.
    this.value = (byte) value;
  }

  @Override
  public final TimeWindowSource create(EncoderContext context) {
    return new FixedWindowSource(this.value);
  }

  @Override
  public final boolean equals(Object other) {
    if (other instanceof ByteEncoderFactory) {
      byte otherValue = ((ByteEncoderFactory) other).value;
      byte mine = this.value;
      return otherValue == mine;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return this.value;
  }
}
