// Stand-in for library code (outside code): one of two constant tokens (kind 0 false, 1 true) with an optional owner.
package unnamed;

public final class BinaryToken {
    public final Object owner;
    public final byte kind;

    public BinaryToken(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public boolean value() {
        return kind != 0;
    }

    @Override
    public String toString() {
        return String.valueOf(value());
    }
}
