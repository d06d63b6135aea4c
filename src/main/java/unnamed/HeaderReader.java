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
    // The cast keeps only the low 16 bits; for example, 0x12345 becomes 0x2345.
    this.flags = (short) this.context.readUInt();
    this.position = this.context.readLong();
    this.dirty = false;
  }

  @Override

  public final void write() {
    this.ensureParsed();
    this.header.writeTo(this.context);
    this.context.writeUInt(this.flags);
    this.context.writeLong(this.position);
  }

  public HeaderReader(ArrayBackedBuffer context) {
    super(context);
  }
}
