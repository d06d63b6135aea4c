// Stand-in for the embedded SSH library's Kaitai struct of SSH_MSG_UNIMPLEMENTED (3):
package unnamed;

/** Stand-in for the embedded SSH library's Kaitai struct of SSH_MSG_UNIMPLEMENTED (3): the rejected packet's sequence number. */
public class WindowAdjustMessage extends ControllerBase {
    public long bytesToAdd;

    public WindowAdjustMessage(ArrayBackedBuffer io) {
        super(io);
    }

    public WindowAdjustMessage() {
        super(null);
    }

    @Override
    public void _read() {
        bytesToAdd = _io.readU4be();
        dirty = false;
    }

    @Override
    public void _write_Seq() {
        _io.writeU4be(bytesToAdd);
    }

    @Override
    public void _check() {
        dirty = false;
    }

    @Override
    public void _fetchInstances() {
    }
}
