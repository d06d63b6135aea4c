// Stand-in for the embedded SSH library's Kaitai struct of the start of a key (kind 0) or signature (kind 1)
// blob:
package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the embedded SSH library's Kaitai struct of the start of a key (kind 0) or
 * signature (kind 1) blob: its algorithm name; reader is left after it.
 */
public class BlobHeader extends ControllerBase {
    public final byte kind;
    public final ArrayBackedBuffer reader;
    public String algorithm;

    public BlobHeader(ArrayBackedBuffer io, int kind) {
        super(io);
        this.kind = (byte) kind;
        this.reader = io;
    }

    @Override
    public void _read() {
        long length = _io.readU4be();
        if (length > 65535L || length > _io.size() - _io.pos()) throw new BufferDecodeException(length, reader, "/seq/0", 0);
        algorithm = new String(_io.readBytes(length), StandardCharsets.US_ASCII);
        if (kind == 1) {
            long sigLength = _io.readU4be();
            if (sigLength > _io.size() - _io.pos()) throw new BufferDecodeException(sigLength, reader, "/seq/1", 0);
            _io.readBytes(sigLength);
        } else {
            _io.readBytesFull();
        }
        dirty = false;
    }

    @Override
    public void _write_Seq() {
        byte[] name = algorithm.getBytes(StandardCharsets.US_ASCII);
        _io.writeU4be(name.length);
        _io.writeBytes(name);
    }

    @Override
    public void _check() {
        dirty = false;
    }

    @Override
    public void _fetchInstances() {
    }
}
