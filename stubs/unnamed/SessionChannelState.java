// Stand-in for the embedded SSH library's Kaitai struct of the session channel-open data, which is empty.
package unnamed;

/** Stand-in for the embedded SSH library's Kaitai struct of the session channel-open data, which is empty. */
public class SessionChannelState extends ControllerBase {


    public SessionChannelState(ArrayBackedBuffer io) {
        super(io);
    }

    public SessionChannelState() {
        super(null);
    }

    @Override
    public void _read() {
        dirty = false;
    }

    @Override
    public void _write_Seq() {
    }

    @Override
    public void _check() {
        dirty = false;
    }

    @Override
    public void _fetchInstances() {
    }
}
