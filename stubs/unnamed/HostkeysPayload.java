// Stand-in for the embedded SSH library's Kaitai struct of the hostkeys-00@openssh.com global request data:
package unnamed;

import java.util.ArrayList;

/**
 * Stand-in for the embedded SSH library's Kaitai struct of the hostkeys-00@openssh.com global
 * request data: host key blobs as SSH strings up to the end of the message.
 */
public class HostkeysPayload extends ControllerBase {
    public ArrayList<ByteData> keys = new ArrayList<>();

    public HostkeysPayload(ArrayBackedBuffer io) {
        super(io);
    }

    @Override
    public void _read() {
        keys = new ArrayList<>();
        while (!_io.isEof()) {
            ByteData key = new ByteData(io);
            key._read();
            keys.add(key);
        }
        dirty = false;
    }

    @Override
    public void _write_Seq() {
        for (ByteData key : keys) key._write(_io);
    }

    @Override
    public void _check() {
        dirty = false;
    }

    @Override
    public void _fetchInstances() {
    }
}
