// Stand-in for the embedded SSH library's Kaitai struct of the data a publickey request signs (RFC 4252
// section 7):
package unnamed;

/**
 * Stand-in for the embedded SSH library's Kaitai struct of the data a publickey request signs
 * (RFC 4252 section 7): session id, SSH_MSG_USERAUTH_REQUEST, user, service, method, TRUE,
 * algorithm and key, and for publickey-hostbound-v00@openssh.com the server's host key.
 */
public class SignedRequestData extends ControllerBase {
    public ByteData sessionId;
    public byte[] messageType;
    public ByteData userName;
    public ByteData service;
    public ByteData method;
    public byte[] hasSignature;
    public ByteData algorithm;
    public ByteData publicKey;
    public ByteData hostKey;

    public SignedRequestData(ArrayBackedBuffer io) {
        super(io);
    }

    @Override
    public void _read() {
        sessionId = new ByteData(io);
        sessionId._read();
        messageType = _io.readBytes(1);
        userName = new ByteData(io);
        userName._read();
        service = new ByteData(io);
        service._read();
        method = new ByteData(io);
        method._read();
        hasSignature = _io.readBytes(1);
        algorithm = new ByteData(io);
        algorithm._read();
        publicKey = new ByteData(io);
        publicKey._read();
        if (!_io.isEof()) {
            hostKey = new ByteData(io);
            hostKey._read();
        }
        dirty = false;
    }

    @Override
    public void _write_Seq() {
        sessionId._write(_io);
        _io.writeBytes(messageType);
        userName._write(_io);
        service._write(_io);
        method._write(_io);
        _io.writeBytes(hasSignature);
        algorithm._write(_io);
        publicKey._write(_io);
        if (hostKey != null) hostKey._write(_io);
    }

    @Override
    public void _check() {
        if (messageType.length != 1 || hasSignature.length != 1) throw new IllegalStateException("one-byte fields expected");
        dirty = false;
    }

    @Override
    public void _fetchInstances() {
    }
}
