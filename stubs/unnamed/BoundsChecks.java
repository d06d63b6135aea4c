// Stand-in for BoundsChecks (outside code): okio's offset/count check on an array or buffer range.
package unnamed;

public final class BoundsChecks {
    private BoundsChecks() {
    }

    public static void checkOffsetAndCount(long size, long offset, long byteCount) {
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }
}
