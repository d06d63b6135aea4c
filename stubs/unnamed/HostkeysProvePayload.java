// Stand-in for the embedded SSH library's Kaitai struct of the hostkeys-prove-00@openssh.com global request
// data:
package unnamed;

/**
 * Stand-in for the embedded SSH library's Kaitai struct of the hostkeys-prove-00@openssh.com
 * global request data: the host key blobs whose possession the server is asked to prove.
 */
public class HostkeysProvePayload extends HostkeysPayload {
    public HostkeysProvePayload(ArrayBackedBuffer io) {
        super(io);
    }
}
