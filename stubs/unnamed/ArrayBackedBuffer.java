// Stand-in for the embedded SSH library's Kaitai stream (a ByteBufferKaitaiStream whose members R8 and the
// renaming passes gave per-file names; ComponentContext, SshReader and rl1 are the same class).
package unnamed;

import io.kaitai.struct.ByteBufferKaitaiStream;
import io.kaitai.struct.KaitaiStream;
import java.nio.ByteBuffer;

/**
 * Stand-in for the embedded SSH library's Kaitai stream (a ByteBufferKaitaiStream whose members R8
 * and the renaming passes gave per-file names; ComponentContext, SshReader and rl1 are the same
 * class). Big-endian throughout, as SSH is: the u1 readers and writers are readInt, readShort,
 * readValue, readUnsignedByte, q, writeInt, writeShort, writeValue, writeByte and A; the uint32 ones
 * readLong, readUInt, readUInt32, readLength, readSequentialSample, writeLong, writeUInt,
 * writeUInt32 and writeLength.
 */
public class ArrayBackedBuffer extends ByteBufferKaitaiStream {
    /** The stream's own buffer: its position is the stream position. */
    public final ByteBuffer buffer;
    public final ByteBuffer byteBuffer;
    /** Writes this child stream back into its parent when the parent is finished. */
    public KaitaiStream.WriteBackHandler listener;

    private ArrayBackedBuffer(ByteBuffer bb, boolean own) {
        super(bb);
        this.buffer = bb;
        this.byteBuffer = bb;
    }

    public ArrayBackedBuffer(byte[] bytes) {
        this(ByteBuffer.wrap(bytes), true);
    }

    public ArrayBackedBuffer(ByteBuffer bytes) {
        this(bytes, true);
    }

    public ArrayBackedBuffer(long size) {
        this(ByteBuffer.allocate((int) size), true);
    }

    public static int indexOf(byte[] bytes, byte value) {
        return KaitaiStream.byteArrayIndexOf(bytes, value);
    }

    @Override
    public void setWriteBackHandler(KaitaiStream.WriteBackHandler handler) {
        super.setWriteBackHandler(handler);
        this.listener = handler;
    }

    @Override
    public void writeBackChildStreams() {
        // Children attached through attach() name their handler in the public field.
        if (listener != null && writeBackHandler == null) {
            super.setWriteBackHandler(listener);
        }
        super.writeBackChildStreams();
    }

    @Override
    protected void writeBackChildStreams(KaitaiStream parent) {
        if (listener != null && writeBackHandler == null) {
            super.setWriteBackHandler(listener);
        }
        super.writeBackChildStreams(parent);
    }

    public int readInt() { return readU1(); }
    public int readShort() { return readU1(); }
    public int readValue() { return readU1(); }
    public int readUnsignedByte() { return readU1(); }
    public int q() { return readU1(); }

    public long readLong() { return readU4be(); }
    public long readUInt() { return readU4be(); }
    public long readUInt32() { return readU4be(); }
    public long readLength() { return readU4be(); }
    public long readSequentialSample() { return readU4be(); }

    public void writeInt(int value) { writeU1(value); }
    public void writeShort(int value) { writeU1(value); }
    public void writeValue(int value) { writeU1(value); }
    public void writeByte(int value) { writeU1(value); }
    public void A(long value) { writeU1((int) value); }

    public void writeLong(long value) { writeU4be(value); }
    public void writeUInt(long value) { writeU4be(value); }
    public void writeUInt32(long value) { writeU4be(value); }
    public void writeLength(long value) { writeU4be(value); }

    public void z(byte[] bytes) { writeBytes(bytes); }

    public byte[] readSuspend(long count) { return readBytes(count); }
    public byte[] i(long count) { return readBytes(count); }

    public byte[] readUntil(byte terminator, boolean include) {
        return readBytesTerm(terminator, include, true, false);
    }

    public byte[] remainingBytes() { return readBytesFull(); }
    public byte[] readBytes() { return readBytesFull(); }

    public boolean isAtEnd() { return isEof(); }
    public boolean isEnd() { return isEof(); }
    public boolean isExhausted() { return isEof(); }

    public void attach(KaitaiStream child) { addChildStream(child); }
    public void addChild(KaitaiStream child) { addChildStream(child); }
    public void readInto(KaitaiStream child) { addChildStream(child); }

    /** Finishes a write into this buffer: children write themselves back. */
    public void finish(Object unused) { writeBackChildStreams(); }
}
