/*
 * Counts pins on a value held in a pool. The first pin adds the item to the pool's slots and also
 * pins the item the holder currently refers to, keeping it in previous. The last release removes
 * the item from the slots and releases previous, so one release can cascade down a chain.
 */
package unnamed;

public final class ReferenceCounted {
    public int refCount;
    public ReferenceCounted previous;
    public boolean disposed;
    public final Object value;
    public final ResourcePool pool;
    public int index;
    public final MutableFlag holder;

    public ReferenceCounted(Object value, ResourcePool pool) {
        this.value = value;
        this.pool = pool;
        this.index = -1;
        this.holder = MathUtils.createFlag(null);
    }

    public final ReferenceCounted pin() {
        if (this.disposed) {
            Assertions.fail("Pin should not be called on an already disposed item ");
        }
        // Only the change from 0 to 1 registers and pins previous: pinning twice and releasing
        // once leaves refCount 1 and the slot in place.
        if (this.refCount == 0) {
            this.pool.slots.add(this);
            Object value = this.holder.getValue();
            ReferenceCounted rc = (ReferenceCounted) value;
            if (rc != null) {
                rc.pin();
            } else {
                rc = null;
            }
            this.previous = rc;
        }
        this.refCount++;
        return this;
    }

    public final void release() {
        // A disposed item ignores release altogether, while pin on a disposed item fails its
        // assertion.
        if (!this.disposed) {
            if (this.refCount <= 0) {
                Assertions.fail("Release should only be called once");
            }
            // Only the drop to zero removes the slot and hands the release on to previous.
            if (--this.refCount == 0) {
                this.pool.slots.remove(this);
                ReferenceCounted referenceCounted = this.previous;
                if (referenceCounted != null) {
                    referenceCounted.release();
                }
                this.previous = null;
            }
        }
    }
}
