// Stand-in for KeyboardInteractiveAuthData (outside code): the embedded SSH library's Kaitai struct of the method-specific part of a "keyboard-interactive" USERAUTH_REQUEST (RFC 4256 section 3.1): the language tag (header) and the submethods (body).
package unnamed;

public class KeyboardInteractiveAuthData extends ControllerBase {
    public ByteData header;
    public ByteData body;

    public KeyboardInteractiveAuthData(ArrayBackedBuffer io) {
        super(io);
    }

    @Override
    public void _read() {
        header = new ByteData(io);
        header._read();
        body = new ByteData(io);
        body._read();
        dirty = false;
    }

    @Override
    public void _write_Seq() {
        header._write(_io);
        body._write(_io);
    }

    @Override
    public void _check() {
        dirty = false;
    }

    @Override
    public void _fetchInstances() {
    }
}
