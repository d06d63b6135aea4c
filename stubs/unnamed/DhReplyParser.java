// Stand-in for the embedded SSH library's key exchange message struct for the DH methods.
package unnamed;

/** Stand-in for the embedded SSH library's key exchange message struct for the DH methods. */
public class DhReplyParser extends KexReplyParser {
    public DhReplyParser(ArrayBackedBuffer io) {
        super(io, 1);
    }
}
