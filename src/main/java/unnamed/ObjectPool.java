/*
 * Keeps a growable array of reusable slots, handing them out with acquire and taking them back
 * with release, with every count and index change made under the pool's monitor. acquire scans the
 * array circularly from nextIndex, creating slots lazily, until a slot's matches(this) accepts
 * this pool. release resumes any continuations the slot returns. An optional counter, created on
 * first request and seeded with the current in-use count, is moved by plus or minus one on each
 * call after the lock is released.
 */
package unnamed;

import java.util.Arrays;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public abstract class ObjectPool {

    public SelectorFilter[] slots;

    public int nextIndex;

    public int inUseCount;

    public StateFactoryArg subscriptionCounter;

    /**
     * New slots start with index -1; subclasses may override this and newSlotArray to supply other
     * slot types.
     */
    public SelectorFilter newSlot() {
        FlowSlot flowSlot = new FlowSlot();
        flowSlot.index = -1L;
        return flowSlot;
    }

    public SelectorFilter[] newSlotArray() {
        return new FlowSlot[2];
    }

    public final SelectorFilter acquire() {

        SelectorFilter slot;
        StateFactoryArg counter;

        synchronized (this) {
            SelectorFilter[] array = slots;

            // The array starts at two slots and doubles whenever every slot is in use, so it grows
            // from 2 to 4 to 8.
            if (array == null) {
                array = newSlotArray();
                slots = array;
            } else if (inUseCount >= array.length) {

                array = Arrays.copyOf(array, array.length * 2);
                slots = array;
            }

            int index = nextIndex;

            do {
                slot = array[index];
                if (slot == null) {
                    slot = newSlot();
                    array[index] = slot;
                }

                // The scan wraps with modulo, so a search starting near the end goes on from index
                // 0.
                index = (index + 1) % array.length;
            } while (!slot.matches(this));

            // The next search starts after the slot just taken instead of at index 0.
            nextIndex = index;
            ++inUseCount;

            counter = subscriptionCounter;
        }

        if (counter != null) {

            // The counter was captured inside the lock but is moved outside it, so its increment
            // never runs while the pool's monitor is held.
            counter.increment(1);
        }

        return slot;
    }

    public final void release(SelectorFilter subscription) {

        StateFactoryArg counter;
        Continuation[] slotChildren;

        synchronized (this) {
            --inUseCount;

            counter = subscriptionCounter;

            // Once no slot is in use, the next acquire scans from index 0 again.
            if (inUseCount == 0) {
                nextIndex = 0;
            }

            // getClass() here only forces a NullPointerException for a null subscription, before
            // anything else is done with it.
            subscription.getClass();

            slotChildren =
                    subscription.getChildren(this);
        }

        // The continuations are resumed with Unit outside the lock; null entries in the returned
        // array are skipped.
        for (Continuation children : slotChildren) {
            if (children != null) {
                Object object = Unit.INSTANCE;
                children.resumeWith(object);
            }
        }

        if (counter != null) {

            counter.increment(-1);
        }
    }

    public final StateFactoryArg getSubscriptionCounter() {

        synchronized (this) {
            StateFactoryArg counter = subscriptionCounter;

            if (counter == null) {
                int value = inUseCount;

                // The count is read under the same lock that acquire and release use, so the seed
                // cannot miss a change that happens while the counter is being created.
                counter = new StateFactoryArg(1, Integer.MAX_VALUE, OverflowPolicy.DROP_OLDEST);
                counter.emitValue(value);
                subscriptionCounter = counter;
            }

            return counter;
        }
    }
}
