/*
 * Supplies the atomic primitives that ComposeUtils declares, backed by five reflective field
 * updaters that the caller passes in. Link writes on wait nodes use lazySet, an ordered write
 * without a full fence. Updates to a future's listener, item and tail fields use compare-and-set
 * loops. Each loop retries only while the field still holds the expected value, and returns false
 * once another thread has installed something else.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicFieldUpdaters extends ComposeUtils {
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater tailUpdater;
    public final AtomicReferenceFieldUpdater stateUpdater;
    public final AtomicReferenceFieldUpdater itemUpdater;

    /**
     * Argument order must match field order: thread, next, tail, state, item. Swapping two
     * updaters would make each method write the wrong field.
     */
    public AtomicFieldUpdaters(AtomicReferenceFieldUpdater atomicReferenceFieldUpdater, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater2, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater3, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater4, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater5) {
        this.threadUpdater = atomicReferenceFieldUpdater;
        this.nextUpdater = atomicReferenceFieldUpdater2;
        this.tailUpdater = atomicReferenceFieldUpdater3;
        this.stateUpdater = atomicReferenceFieldUpdater4;
        this.itemUpdater = atomicReferenceFieldUpdater5;
    }

    @Override
    public final void setNext(WaitNode node, WaitNode next) {
        this.nextUpdater.lazySet(node, next);
    }

    @Override
    public final void setThread(WaitNode node, Thread thread) {
        this.threadUpdater.lazySet(node, thread);
    }

    @Override
    public final boolean compareAndSetState(FutureBase future, ListenerNode listenerNode) {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
        do {
            atomicReferenceFieldUpdater = this.stateUpdater;
            // Replaces the expected listener node with ListenerNode.SENTINEL. If the CAS fails but
            // a re-read still shows listenerNode, the attempt is repeated.
            if (atomicReferenceFieldUpdater.compareAndSet(future, listenerNode, ListenerNode.SENTINEL)) {
                return true;
            }
        } while (atomicReferenceFieldUpdater.get(future) == listenerNode);
        return false;
    }

    @Override
    public final boolean compareAndSetItem(FutureBase future, Object obj, Object obj2) {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
        do {
            atomicReferenceFieldUpdater = this.itemUpdater;
            // Same retry pattern. With item A expected and B new, a failed CAS repeats while the
            // field reads A, and the method returns false as soon as the field reads anything
            // else.
            if (atomicReferenceFieldUpdater.compareAndSet(future, obj, obj2)) {
                return true;
            }
        } while (atomicReferenceFieldUpdater.get(future) == obj);
        return false;
    }

    @Override
    public final boolean compareAndSetTail(FutureBase future, WaitNode node, WaitNode node2) {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
        do {
            atomicReferenceFieldUpdater = this.tailUpdater;
            // Tail swaps follow the same rule, comparing node identity with ==.
            if (atomicReferenceFieldUpdater.compareAndSet(future, node, node2)) {
                return true;
            }
        } while (atomicReferenceFieldUpdater.get(future) == node);
        return false;
    }
}
