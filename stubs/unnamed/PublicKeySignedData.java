// Stand-in for the embedded SSH library's struct of the data a publickey request signs.
package unnamed;

/** Stand-in for the embedded SSH library's struct of the data a publickey request signs. */
public class PublicKeySignedData extends SignedRequestData {
    public PublicKeySignedData(ArrayBackedBuffer io) {
        super(io);
    }
}
