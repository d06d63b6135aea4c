// Stand-in for TaggedDelegate (outside code): a library helper that one of NetworkHelper's merged roles creates; it holds what it is given.
package unnamed;

public class TaggedDelegate {
    public final byte kind;

    public TaggedDelegate(byte kind) {
        this.kind = kind;
    }
}
