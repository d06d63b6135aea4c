package unnamed;

/** Two ints packed in one long: the first in the high 32 bits, the second in the low 32 bits. */
public final class PackedSize {
    public final long packed;

    public PackedSize(long packed) {
        this.packed = packed;
    }
}
