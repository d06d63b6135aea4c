// Stand-in for PositionBox (outside code): Compose's Offset, boxed around its packed long.
package unnamed;

public final class PositionBox {
    public final long packed;

    public PositionBox(long packed) {
        this.packed = packed;
    }
}
