// Stand-in for ExternalKeyxAuth (outside code): the embedded SSH library's Kaitai struct of the method-specific part of an "external-keyx" USERAUTH_REQUEST (RFC 4462 section 4): no fields.
package unnamed;

public class ExternalKeyxAuth extends ControllerBase {
    public ExternalKeyxAuth(ArrayBackedBuffer io) {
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
