/*
 * One segment in a chain of semaphore slots, each held in an atomic reference. The segment id and
 * the previous segment are passed to SegmentBase. clearSlot overwrites a slot with the shared
 * cleared marker and ignores the context, then reports the change through markSlotCleared.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;
import kotlin.coroutines.CoroutineContext;

public final class SemaphoreSegment extends SegmentBase {
    public final AtomicReferenceArray slots;

    public SemaphoreSegment(long j, SemaphoreSegment semaphoreSegment, int i) {
        super(j, semaphoreSegment, i);
        this.slots = new AtomicReferenceArray(SemaphoreConfig.SEGMENT_SIZE);
    }

    @Override
    public final int getSegmentSize() {
        return SemaphoreConfig.SEGMENT_SIZE;
    }

    @Override
    public final void clearSlot(int i, CoroutineContext coroutineContextRef) {
        LiteralTagMatcher tagMatcher = SemaphoreConfig.CLEARED_MARKER;
        this.slots.set(i, tagMatcher);
        markSlotCleared();
    }

    @Override
    public final String toString() {
        return "SemaphoreSegment[id=" + this.id + ", hashCode=" + hashCode() + ']';
    }
}
