// Stand-in for GssapiKeyexAuth (outside code): the embedded SSH library's Kaitai struct of the method-specific part of a "gssapi-keyex" USERAUTH_REQUEST (RFC 4462 section 4): the MIC.
package unnamed;

public class GssapiKeyexAuth extends ControllerBase {
    public ByteData mic;

    public GssapiKeyexAuth(ArrayBackedBuffer io) {
        super(io);
    }

    @Override
    public void _read() {
        mic = new ByteData(io);
        mic._read();
        dirty = false;
    }

    @Override
    public void _write_Seq() {
        mic._write(_io);
    }

    @Override
    public void _check() {
        dirty = false;
    }

    @Override
    public void _fetchInstances() {
    }
}
