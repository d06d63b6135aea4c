// Stand-in for NoneAuth (outside code): the embedded SSH library's Kaitai struct of the method-specific part of a "none" USERAUTH_REQUEST (RFC 4252 section 5.2): no fields.
package unnamed;

public class NoneAuth extends ControllerBase {
    public NoneAuth(ArrayBackedBuffer io) {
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
