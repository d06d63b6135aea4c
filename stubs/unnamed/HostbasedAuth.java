// Stand-in for HostbasedAuth (outside code): the embedded SSH library's Kaitai struct of the method-specific part of a "hostbased" USERAUTH_REQUEST (RFC 4252 section 9): key algorithm, host key, client host name, client user name and signature.
package unnamed;

public class HostbasedAuth extends ControllerBase {
    public ByteData algorithm;
    public ByteData hostKey;
    public ByteData clientHostName;
    public ByteData clientUserName;
    public ByteData signature;

    public HostbasedAuth(ArrayBackedBuffer io) {
        super(io);
    }

    @Override
    public void _read() {
        algorithm = new ByteData(io);
        algorithm._read();
        hostKey = new ByteData(io);
        hostKey._read();
        clientHostName = new ByteData(io);
        clientHostName._read();
        clientUserName = new ByteData(io);
        clientUserName._read();
        signature = new ByteData(io);
        signature._read();
        dirty = false;
    }

    @Override
    public void _write_Seq() {
        algorithm._write(_io);
        hostKey._write(_io);
        clientHostName._write(_io);
        clientUserName._write(_io);
        signature._write(_io);
    }

    @Override
    public void _check() {
        dirty = false;
    }

    @Override
    public void _fetchInstances() {
    }
}
