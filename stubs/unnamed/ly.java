// Stand-in for ly (outside code): the embedded SSH library's Kaitai SSH "string" struct (uint32 length, then the bytes) under another renamed name.
package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * The files read its content as data (the bytes), name (the bytes as US-ASCII, for algorithm
 * and curve names) and value (the same bytes, for mpint fields).
 */
public class ly extends ControllerBase {
    public long length;
    public byte[] data;
    public String name;
    public Object value;

    public ly(ArrayBackedBuffer io) {
        super(io);
    }

    private void share() {
        name = new String(data, StandardCharsets.US_ASCII);
        value = data;
    }

    @Override
    public void _read() {
        length = _io.readU4be();
        data = _io.readBytes(length);
        share();
        dirty = false;
    }

    @Override
    public void _write_Seq() {
        _io.writeU4be(data.length);
        _io.writeBytes(data);
    }

    @Override
    public void _check() {
        if (data == null && name != null) {
            data = name.getBytes(StandardCharsets.US_ASCII);
        }
        length = data.length;
        share();
        dirty = false;
    }

    @Override
    public void _fetchInstances() {
    }
}
