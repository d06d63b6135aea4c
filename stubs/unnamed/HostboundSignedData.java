// Stand-in for the embedded SSH library's struct of the data a publickey-hostbound-v00@openssh.com request
// signs.
package unnamed;

/** Stand-in for the embedded SSH library's struct of the data a publickey-hostbound-v00@openssh.com request signs. */
public class HostboundSignedData extends SignedRequestData {
    public HostboundSignedData(ArrayBackedBuffer io) {
        super(io);
    }
}
