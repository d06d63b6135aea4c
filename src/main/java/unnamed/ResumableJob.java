/*
 * A nested snapshot that registers itself with its parent when built and reports itself as shared.
 * complete is guarded by disposed, so repeated calls do the work once.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ResumableJob extends StateSnapshot {
    public final Function1 dispatcher;
    public final StateSnapshot parent;

    public ResumableJob(long id, IdSet invalid, Function1 dispatcher, StateSnapshot parent) {
        super(id, invalid);
        this.dispatcher = dispatcher;
        this.parent = parent;
        // Pairs with the deactivateNested call in complete; every instance, including copies made
        // by withDispatcher, activates the parent once.
        parent.activateNested();
    }

    @Override
    public final void complete() {
        StateSnapshot parent = this.parent;
        if (!this.disposed) {
            // closeAndRelease runs only when this snapshot's id differs from the parent's current
            // id.
            if (this.id != parent.currentId()) {
                closeAndRelease();
            }
            parent.deactivateNested();
            this.disposed = true;
            // Pinned entries are released while holding the global Snapshots lock.
            synchronized (Snapshots.lock) {
                releasePinned();
            }
        }
    }

    @Override
    public final Function1 getDispatcher() {
        return this.dispatcher;
    }

    @Override
    public final boolean isShared() {
        return true;
    }

    @Override
    public final StateSnapshot withDispatcher(Function1 dispatcher) {
        // The copy keeps id, invalid set and parent, and merges the new dispatcher with the
        // existing one.
        return new ResumableJob(this.id, this.invalid, Snapshots.mergeObservers(dispatcher, this.dispatcher, true), this.parent);
    }
}
