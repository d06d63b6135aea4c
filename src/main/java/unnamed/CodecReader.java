/*
 * Parses and rewrites one message: an int code followed by a block of bytes. The code is looked up
 * as a message type, and the bytes become a typed child for ordinals 0 and 1 or a raw child
 * otherwise. Unknown codes keep their raw number, so write can emit the same code again. check
 * delegates to the child, and write emits the code and then lets the child write into a slice over
 * the rest of the buffer.
 */
package unnamed;

public final class CodecReader extends ControllerBase {
  public ControllerBase child;
  public EcdhMessageType messageType;
  /**
   * Code as read; written back when it matched no known type.
   */
  private long rawCode;

  @Override
  public final void markClean() {
    EcdhMessageType type = this.messageType;
    if (type != null) {
      type.ordinal();
    }

    this.dirty = false;
  }

  @Override
  public final void check() {
    EcdhMessageType type = this.messageType;
    if (type != null) {
      switch (type.ordinal()) {
        case 0:
          ((PrimaryPayload) this.child).check();
          return;
        case 1:
          ((SecondaryPayload) this.child).check();
          return;
        default:
          ((RawPayload) this.child).getClass();
          return;
      }
    } else {
      ((RawPayload) this.child).getClass();
    }
  }

  @Override
  public final void parse() {
    // rawCode is saved before the lookup so write can still reproduce a code that maps to no type.
    long code = this.context.readInt();
    this.rawCode = code;
    this.messageType = (EcdhMessageType) EcdhMessageType.BY_CODE.get(code);
    if (this.messageType != null) {
      ArrayBackedBuffer source = this.context;
      // Each child parses from its own buffer over the bytes returned by readBytes, so it cannot
      // read past this message's block.
      switch (this.messageType.ordinal()) {
        case 0: {
          byte[] bytes = source.readBytes();
          ArrayBackedBuffer buffer = new ArrayBackedBuffer(bytes);
          PrimaryPayload payload = new PrimaryPayload(buffer);
          this.child = payload;
          payload.parse();
          break;
        }
        case 1: {
          byte[] bytes = source.readBytes();
          ArrayBackedBuffer buffer = new ArrayBackedBuffer(bytes);
          SecondaryPayload payload = new SecondaryPayload(buffer);
          this.child = payload;
          payload.parse();
          break;
        }
        default: {
          // Known types other than ordinals 0 and 1 are kept raw, the same as unknown codes, and
          // are marked clean without parsing.
          byte[] bytes = source.readBytes();
          ArrayBackedBuffer buffer = new ArrayBackedBuffer(bytes);
          (this.child = new RawPayload(buffer)).dirty = false;
        }
      }
    } else {
      // Unknown message types are kept as raw bytes.
      byte[] bytes = this.context.readBytes();
      ArrayBackedBuffer buffer = new ArrayBackedBuffer(bytes);
      (this.child = new RawPayload(buffer)).dirty = false;
    }

    this.dirty = false;
  }

  @Override
  public final void write() {
    this.ensureParsed();
    // A known type writes its own code and an unknown one writes the saved rawCode; the long is
    // cut to its low 32 bits, so 0x1_0000_0002 is written as 2.
    this.context.writeInt(Long.valueOf(this.messageType != null ? this.messageType.code : this.rawCode).intValue());
    EcdhMessageType type = this.messageType;
    // The child is written into a slice over the remaining bytes; the source then skips past them.
    if (type != null) {
      ArrayBackedBuffer slice;
      long start;
      long position;
      switch (type.ordinal()) {
        case 0:
          // The slice is sized to the bytes left after the current position: with size 100 and
          // position 10 it holds 90.
          slice = new ArrayBackedBuffer(this.context.size() - ((ArrayBackedBuffer) this.context).buffer.position());
          this.context.readInto(slice);
          start = ((ArrayBackedBuffer) this.context).buffer.position();
          position = ((ArrayBackedBuffer) this.context).buffer.position();
          // start and position hold the same value, so the target is size - p + p, which moves the
          // source to its end, for example 100.
          this.context.seek(this.context.size() - ((ArrayBackedBuffer) this.context).buffer.position() + position);
          // The listener gets the position taken after readInto, this reader and the slice, plus a
          // different kind byte in each branch (0 to 3).
          slice.listener = new NestedWriteListener(start, this, slice, (byte) 0);
          ((PrimaryPayload) this.child).writeTo(slice);
          return;
        case 1:
          slice = new ArrayBackedBuffer(this.context.size() - ((ArrayBackedBuffer) this.context).buffer.position());
          this.context.readInto(slice);
          start = ((ArrayBackedBuffer) this.context).buffer.position();
          position = ((ArrayBackedBuffer) this.context).buffer.position();
          this.context.seek(this.context.size() - ((ArrayBackedBuffer) this.context).buffer.position() + position);
          slice.listener = new NestedWriteListener(start, this, slice, (byte) 1);
          ((SecondaryPayload) this.child).writeTo(slice);
          return;
        default:
          slice = new ArrayBackedBuffer(this.context.size() - ((ArrayBackedBuffer) this.context).buffer.position());
          this.context.readInto(slice);
          start = ((ArrayBackedBuffer) this.context).buffer.position();
          position = ((ArrayBackedBuffer) this.context).buffer.position();
          this.context.seek(this.context.size() - ((ArrayBackedBuffer) this.context).buffer.position() + position);
          slice.listener = new NestedWriteListener(start, this, slice, (byte) 2);
          ((RawPayload) this.child).writeTo(slice);
      }
    } else {
      // An unknown code takes the same slice-and-skip steps with a raw child.
      ArrayBackedBuffer slice = new ArrayBackedBuffer(this.context.size() - ((ArrayBackedBuffer) this.context).buffer.position());
      this.context.readInto(slice);
      long start = ((ArrayBackedBuffer) this.context).buffer.position();
      long position = ((ArrayBackedBuffer) this.context).buffer.position();
      this.context.seek(this.context.size() - ((ArrayBackedBuffer) this.context).buffer.position() + position);
      slice.listener = new NestedWriteListener(start, this, slice, (byte) 3);
      ((RawPayload) this.child).writeTo(slice);

    }
  }

  public CodecReader(ArrayBackedBuffer context) {
    super(context);
  }
}
