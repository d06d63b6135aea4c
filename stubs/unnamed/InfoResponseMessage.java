// Stand-in for the embedded SSH library's Kaitai struct of SSH_MSG_USERAUTH_INFO_RESPONSE (61), body only.
package unnamed;

/** Stand-in for the embedded SSH library's Kaitai struct of SSH_MSG_USERAUTH_INFO_RESPONSE (61), body only. */
public class InfoResponseMessage extends ControllerBase {
    public long count;

    public InfoResponseMessage(ArrayBackedBuffer io, byte kind) {
        super(io);
    }

    @Override
    public void _read() {
        count = _io.readU4be();
        responses = new java.util.ArrayList<>();
        for (long i = 0; i < count; i++) {
            ByteData response = new ByteData(io);
            response._read();
            responses.add(response);
        }
        dirty = false;
    }

    @Override
    public void _write_Seq() {
        _io.writeU4be(count);
        for (ByteData response : responses) response._write(_io);
    }

    @Override
    public void _check() {
        dirty = false;
    }

    @Override
    public void _fetchInstances() {
    }

    public java.util.List<ByteData> responses = new java.util.ArrayList<>();

    public void finish() {
        if (count != responses.size()) throw new IllegalStateException("count does not match the responses");
        _check();
    }
}
