// Stand-in for the embedded SSH library's Kaitai struct of SSH_MSG_USERAUTH_REQUEST (50), body only;
// methodData holds the method-specific fields.
package unnamed;

/** Stand-in for the embedded SSH library's Kaitai struct of SSH_MSG_USERAUTH_REQUEST (50), body only; methodData holds the method-specific fields. */
public class UserAuthRequestMessage extends ControllerBase {
    public ByteData userName;
    public ByteData serviceName;
    public ByteData methodName;
    public byte[] methodData;

    public UserAuthRequestMessage(ArrayBackedBuffer io) {
        super(io);
    }

    public UserAuthRequestMessage() {
        super(null);
    }

    @Override
    public void _read() {
        userName = new ByteData(io);
        userName._read();
        serviceName = new ByteData(io);
        serviceName._read();
        methodName = new ByteData(io);
        methodName._read();
        methodData = _io.readBytesFull();
        dirty = false;
    }

    @Override
    public void _write_Seq() {
        userName._write(_io);
        serviceName._write(_io);
        methodName._write(_io);
        _io.writeBytes(methodData);
    }

    @Override
    public void _check() {
        dirty = false;
    }

    @Override
    public void _fetchInstances() {
    }

    public void build() {
        if (methodData == null) methodData = new byte[0];
        _check();
    }
}
