// Stand-in for the embedded SSH library's Kaitai struct of SSH_MSG_USERAUTH_FAILURE (51), body only.
package unnamed;

/** Stand-in for the embedded SSH library's Kaitai struct of SSH_MSG_USERAUTH_FAILURE (51), body only. */
public class UserAuthFailureMessage extends ControllerBase {
    public NameList methodNames;
    public int partialSuccess;

    public UserAuthFailureMessage(ArrayBackedBuffer io) {
        super(io);
    }

    public UserAuthFailureMessage() {
        super(null);
    }

    @Override
    public void _read() {
        methodNames = new NameList(io);
        methodNames._read();
        partialSuccess = _io.readU1();
        dirty = false;
    }

    @Override
    public void _write_Seq() {
        methodNames._write(_io);
        _io.writeU1(partialSuccess);
    }

    @Override
    public void _check() {
        dirty = false;
    }

    @Override
    public void _fetchInstances() {
    }
}
