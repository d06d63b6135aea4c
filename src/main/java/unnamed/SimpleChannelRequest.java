/*
 * Reads and writes, through the inherited buffer a, a 16-bit flag followed by a mode-1
 * KeyTypeField and a mode-0 KeyTypeField. d() and e() use the same order, so the buffer layout
 * stays aligned.
 */
package unnamed;

import java.util.Objects;

public final class SimpleChannelRequest extends ControllerBase {
  public short flag;
  public KeyTypeField first;
  public KeyTypeField second;

  public SimpleChannelRequest(ArrayBackedBuffer io) {
    super(io);
  }

  @Override
  public final void b() {
    this.b = false;
  }

  @Override
  public final void c() {
    // Either field still null, for example before d() has run, makes c() fail with a
    // NullPointerException.
    if (this.first == null) {
      Objects.requireNonNull(null);
    }
    if (this.second == null) {
      Objects.requireNonNull(null);
    }
  }

  @Override
  public final void d() {
    this.flag = (short) this.a.q();
    this.first = new KeyTypeField(this.a, (byte) 1);
    this.first.d();
    this.second = new KeyTypeField(this.a, (byte) 0);
    this.second.d();
    this.b = false;
  }

  @Override
  public final void e() {
    this.a();
    this.a.A((long) this.flag);
    this.first.f(this.a);
    this.second.f(this.a);
  }
}
