// Stand-in for GssapiAuth (outside code): the embedded SSH library's Kaitai struct of the method-specific part of a "gssapi" USERAUTH_REQUEST (the pre-RFC 4462 name): no fields.
package unnamed;

public class GssapiAuth extends ControllerBase {
    public GssapiAuth(ArrayBackedBuffer io) {
        super(io);
    }

    @Override
    public void _read() {
        dirty = false;
    }

    @Override
    public void _write_Seq() {
    }

    @Override
    public void _check() {
        dirty = false;
    }

    @Override
    public void _fetchInstances() {
    }
}
