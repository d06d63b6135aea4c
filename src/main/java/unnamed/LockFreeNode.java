/*
 * Links nodes through volatile prev and next fields that are read, written and compare-and-swapped
 * through Unsafe at offsets fixed in the static initializer. getNext reads a next field holding
 * e40.C as null. correctPrev repoints the prev link of the nearest live node to the right at the
 * nearest live node to the left, and clearPrev sets this node's prev to null.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class LockFreeNode {
    public static final long nextOffset;
    public static final long prevOffset;
    public static final int NO_FLAGS = 0;
    private volatile Object _prev$volatile;
    private volatile Object _next$volatile = null;

    /**
     * A new node starts with the given segment as prev and no next.
     */
    public LockFreeNode(SegmentBase segment) {
        this._prev$volatile = segment;
    }

    static {
        // Offsets are looked up once by field name, so renaming either volatile field makes class
        // initialization fail, and rethrow passes that failure on unchanged.
        try {
            Unsafe unsafe = UnsafeHolder.UNSAFE;
            nextOffset = unsafe.objectFieldOffset(LockFreeNode.class.getDeclaredField("_next$volatile"));
            prevOffset = unsafe.objectFieldOffset(LockFreeNode.class.getDeclaredField("_prev$volatile"));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public final LockFreeNode getNext() {
        Object v = UnsafeHolder.UNSAFE.getObjectVolatile(this, nextOffset);
        return v == e40.C ? null : (LockFreeNode) v;
    }

    public abstract boolean isRemoved();

    public final void correctPrev() {
        // With no next node, there is no prev link to repair.
        if (getNext() == null) {
            return;
        }
        l1:
        while (true) {
            // Nearest live node on the left
            LockFreeNode prev = (LockFreeNode) UnsafeHolder.UNSAFE.getObjectVolatile(this, prevOffset);
            while (prev != null && prev.isRemoved()) {
                prev = (LockFreeNode) UnsafeHolder.UNSAFE.getObjectVolatile(prev, prevOffset);
            }
            LockFreeNode next = getNext();
            while (true) {
                LockFreeNode curNext = next;
                // Nearest live node on the right, or the last one
                if (curNext.isRemoved()) {
                    next = curNext.getNext();
                    if (next != null) {
                        continue;
                    }
                }
                while (true) {
                    // A prev that is already null stays null, so a link cleared by clearPrev is
                    // not restored; otherwise it is pointed at the nearest live node on the left.
                    Object obj = UnsafeHolder.UNSAFE.getObjectVolatile(curNext, prevOffset);
                    LockFreeNode update = obj == null ? null : prev;
                    Unsafe unsafe;
                    // The swap is retried while the prev field still holds the value read, and the
                    // value is read again by the outer loop once another thread has changed it.
                    do {
                        unsafe = UnsafeHolder.UNSAFE;
                        if (unsafe.compareAndSwapObject(curNext, prevOffset, obj, update)) {
                            if (prev != null) {
                                unsafe.putObjectVolatile(prev, nextOffset, curNext);
                            }
                            // If either end was removed while linking, the search restarts from
                            // this node's prev; otherwise the method ends.
                            if (curNext.isRemoved() && curNext.getNext() != null || prev != null && prev.isRemoved()) {
                                continue l1;
                            }
                            return;
                        }
                    } while (unsafe.getObjectVolatile(curNext, prevOffset) == obj);
                }
            }
        }
    }

    public final void clearPrev() {
        UnsafeHolder.UNSAFE.putObjectVolatile(this, prevOffset, (Object) null);
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
