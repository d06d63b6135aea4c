// Stand-in for the embedded SSH library's key exchange message struct for the ECDH methods.
package unnamed;

/** Stand-in for the embedded SSH library's key exchange message struct for the ECDH methods. */
public class EcdhReplyParser extends KexReplyParser {
    public EcdhReplyParser(ArrayBackedBuffer io) {
        super(io, 0);
    }
}
