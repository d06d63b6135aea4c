package unnamed;

/** Two int offsets packed in one long: the first in the high half, the second in the low half. */
public final class Deadline {
    public final long packed;

    public Deadline(long packed) {
        this.packed = packed;
    }
}
