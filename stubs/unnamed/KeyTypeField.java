// Stand-in for the embedded SSH library's SSH "string" struct (uint32 length, then the bytes).
package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the embedded SSH library's SSH "string" struct (uint32 length, then the bytes).
 * The files read its content as value, channelType, name or text (kind 0 decodes US-ASCII names,
 * others UTF-8) and as bytes.
 */
public class KeyTypeField extends ControllerBase {
    public final byte kind;
    public long length;
    public byte[] bytes;
    public String value;
    public String channelType;
    public String name;

    public KeyTypeField(ArrayBackedBuffer io, byte kind) {
        super(io);
        this.kind = kind;
    }

    public KeyTypeField(ArrayBackedBuffer io) {
        this(io, (byte) 1);
    }

    private void decodeText() {
        value = new String(bytes, kind == 0 ? StandardCharsets.US_ASCII : StandardCharsets.UTF_8);
        channelType = value;
        name = value;
    }

    public String getText() {
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : value;
    }

    @Override
    public void _read() {
        length = _io.readU4be();
        bytes = _io.readBytes(length);
        decodeText();
        dirty = false;
    }

    @Override
    public void _write_Seq() {
        if (bytes == null) {
            bytes = value.getBytes(kind == 0 ? StandardCharsets.US_ASCII : StandardCharsets.UTF_8);
        }
        _io.writeU4be(bytes.length);
        _io.writeBytes(bytes);
    }

    @Override
    public void _check() {
        if (bytes == null && value != null) {
            bytes = value.getBytes(kind == 0 ? StandardCharsets.US_ASCII : StandardCharsets.UTF_8);
        }
        length = bytes.length;
        decodeText();
        dirty = false;
    }

    @Override
    public void _fetchInstances() {
    }
}
