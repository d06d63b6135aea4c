// Stand-in for the embedded SSH library's Kaitai struct of SSH_MSG_PING and SSH_MSG_PONG (192, 193; OpenSSH),
// body only.
package unnamed;

/** Stand-in for the embedded SSH library's Kaitai struct of SSH_MSG_PING and SSH_MSG_PONG (192, 193; OpenSSH), body only. */
public class PingMessage extends ControllerBase {
    public ByteData data;

    public PingMessage(ArrayBackedBuffer io) {
        super(io);
    }

    public PingMessage() {
        super(null);
    }

    @Override
    public void _read() {
        data = new ByteData(io);
        data._read();
        dirty = false;
    }

    @Override
    public void _write_Seq() {
        data._write(_io);
    }

    @Override
    public void _check() {
        dirty = false;
    }

    @Override
    public void _fetchInstances() {
    }
}
