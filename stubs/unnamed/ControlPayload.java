// Stand-in for the embedded SSH library's Kaitai struct of SSH_MSG_DISCONNECT (1).
package unnamed;

/** Stand-in for the embedded SSH library's Kaitai struct of SSH_MSG_DISCONNECT (1). */
public class ControlPayload extends ControllerBase {
    public DisconnectReason reasonCode;
    public ByteData description;
    public ByteData languageTag;

    public ControlPayload(ArrayBackedBuffer io) {
        super(io);
    }

    public ControlPayload() {
        super(null);
    }

    @Override
    public void _read() {
        reasonCode = DisconnectReason.byCode.get(_io.readU4be());
        description = new ByteData(io);
        description._read();
        languageTag = new ByteData(io);
        languageTag._read();
        dirty = false;
    }

    @Override
    public void _write_Seq() {
        _io.writeU4be(reasonCode.code);
        description._write(_io);
        languageTag._write(_io);
    }

    @Override
    public void _check() {
        dirty = false;
    }

    @Override
    public void _fetchInstances() {
    }
}
