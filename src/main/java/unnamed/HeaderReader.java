package unnamed;

public final class HeaderReader extends ControllerBase {
  public ByteData header;
  public short flags;
  public long position;

  @Override

  public final void markClean() {
    this.dirty = false;
  }

  @Override

  public final void check() {
    this.header.getClass();
  }

  @Override

  public final void parse() {
    this.header = new ByteData(this.context);
    this.header.parse();
    // The flags are one byte, as the security-key signature format has them; the counter after them is four.
    this.flags = (short) this.context.readInt();
    this.position = this.context.readLong();
    this.dirty = false;
  }

  @Override

  public final void write() {
    this.ensureParsed();
    this.header.writeTo(this.context);
    this.context.writeInt(this.flags);
    this.context.writeLong(this.position);
  }

  public HeaderReader(ArrayBackedBuffer context) {
    super(context);
  }
}
