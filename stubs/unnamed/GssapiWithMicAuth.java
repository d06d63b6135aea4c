// Stand-in for GssapiWithMicAuth (outside code): the embedded SSH library's Kaitai struct of the method-specific part of a "gssapi-with-mic" USERAUTH_REQUEST (RFC 4462 section 3.2): the number of mechanism OIDs, then each OID.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class GssapiWithMicAuth extends ControllerBase {
    public final List<ByteData> mechanisms = new ArrayList<>();

    public GssapiWithMicAuth(ArrayBackedBuffer io) {
        super(io);
    }

    @Override
    public void _read() {
        mechanisms.clear();
        long count = _io.readU4be();
        for (long i = 0; i < count; i++) {
            ByteData oid = new ByteData(io);
            oid._read();
            mechanisms.add(oid);
        }
        dirty = false;
    }

    @Override
    public void _write_Seq() {
        _io.writeU4be(mechanisms.size());
        for (ByteData oid : mechanisms) {
            oid._write(_io);
        }
    }

    @Override
    public void _check() {
        dirty = false;
    }

    @Override
    public void _fetchInstances() {
    }
}
