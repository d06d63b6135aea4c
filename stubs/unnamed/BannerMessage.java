// Stand-in for the embedded SSH library's Kaitai struct of SSH_MSG_USERAUTH_BANNER (53), body only.
package unnamed;

/** Stand-in for the embedded SSH library's Kaitai struct of SSH_MSG_USERAUTH_BANNER (53), body only. */
public class BannerMessage extends ControllerBase {
    public ByteData message;
    public ByteData language;

    public BannerMessage(ArrayBackedBuffer io) {
        super(io);
    }

    public BannerMessage() {
        super(null);
    }

    @Override
    public void _read() {
        message = new ByteData(io);
        message._read();
        language = new ByteData(io);
        language._read();
        dirty = false;
    }

    @Override
    public void _write_Seq() {
        message._write(_io);
        language._write(_io);
    }

    @Override
    public void _check() {
        dirty = false;
    }

    @Override
    public void _fetchInstances() {
    }
}
