// Stand-in for the embedded SSH library's Kaitai struct of one prompt of SSH_MSG_USERAUTH_INFO_REQUEST.
package unnamed;

/** Stand-in for the embedded SSH library's Kaitai struct of one prompt of SSH_MSG_USERAUTH_INFO_REQUEST. */
public class InfoPromptEntry extends ControllerBase {
    public ByteData prompt;
    public int echo;

    public InfoPromptEntry(ArrayBackedBuffer io) {
        super(io);
    }

    public InfoPromptEntry() {
        super(null);
    }

    @Override
    public void _read() {
        prompt = new ByteData(io);
        prompt._read();
        echo = _io.readU1();
        dirty = false;
    }

    @Override
    public void _write_Seq() {
        prompt._write(_io);
        _io.writeU1(echo);
    }

    @Override
    public void _check() {
        dirty = false;
    }

    @Override
    public void _fetchInstances() {
    }
}
