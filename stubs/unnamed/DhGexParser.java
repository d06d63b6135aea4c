// Stand-in for the embedded SSH library's key exchange message struct for the DH group exchange methods.
package unnamed;

/** Stand-in for the embedded SSH library's key exchange message struct for the DH group exchange methods. */
public class DhGexParser extends KexReplyParser {
    public DhGexParser(ArrayBackedBuffer io) {
        super(io, 2);
    }
}
