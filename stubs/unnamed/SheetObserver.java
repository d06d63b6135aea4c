// Stand-in for SheetObserver (outside code): a library helper that one of NetworkHelper's merged roles creates; it holds what it is given.
package unnamed;

public class SheetObserver {
    public final Object owner;
    public final byte kind;

    public SheetObserver(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
