/*
 * Reads and writes a message through the inherited buffer a: d() parses typeInfo, a 16-bit flags
 * value, a mode-1 KeyTypeField and a trailer in that order, and e() writes them back in the same
 * order after calling a(). Because the fields sit back to back in the buffer, changing the order
 * in one method but not the other misaligns every later field.
 */
package unnamed;

import java.util.Objects;

public final class ChannelRequestMessage extends ControllerBase {
  public ByteData typeInfo;
  public short flags;
  public KeyTypeField dataBlock;
  public ByteData trailer;

  public ChannelRequestMessage(ArrayBackedBuffer io) {
    super(io);
  }

  @Override
  public final void b() {
    this.b = false;
  }

  @Override
  public final void c() {
    // Any of the three parsed fields still null, for example before d() has run, makes c() fail
    // with a NullPointerException.
    if (this.typeInfo == null) {
      Objects.requireNonNull(null);
    }
    if (this.dataBlock == null) {
      Objects.requireNonNull(null);
    }
    if (this.trailer == null) {
      Objects.requireNonNull(null);
    }
  }

  @Override
  public final void d() {
    this.typeInfo = new ByteData(this.a);
    this.typeInfo.d();
    // The cast keeps only the low 16 bits of what a.q() returns.
    this.flags = (short) this.a.q();
    this.dataBlock = new KeyTypeField(this.a, (byte) 1);
    this.dataBlock.d();
    this.trailer = new ByteData(this.a);
    this.trailer.d();
    this.b = false;
  }

  @Override
  public final void e() {
    this.a();
    this.typeInfo.f(this.a);
    this.a.A((long) this.flags);
    this.dataBlock.f(this.a);
    this.trailer.f(this.a);
  }
}
