// Stand-in for PublicKeyAuthData (outside code): the embedded SSH library's Kaitai struct of the method-specific part of a "publickey" USERAUTH_REQUEST (RFC 4252 section 7): the signature flag, the key algorithm, the key blob and, when flagged, the signature.
package unnamed;

public class PublicKeyAuthData extends ControllerBase {
    public boolean hasSignature;
    public ByteData algorithm;
    public ByteData publicKey;
    public ByteData signature;

    public PublicKeyAuthData(ArrayBackedBuffer io) {
        super(io);
    }

    @Override
    public void _read() {
        hasSignature = _io.readU1() != 0;
        algorithm = new ByteData(io);
        algorithm._read();
        publicKey = new ByteData(io);
        publicKey._read();
        if (hasSignature) {
            signature = new ByteData(io);
            signature._read();
        }
        dirty = false;
    }

    @Override
    public void _write_Seq() {
        _io.writeU1(hasSignature ? 1 : 0);
        algorithm._write(_io);
        publicKey._write(_io);
        if (hasSignature) {
            signature._write(_io);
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
