/*
 * Snapshot that wraps a parent snapshot, or the global snapshot when the parent is null, and
 * forwards almost all state to it. It adds its own read and write observers, merged with the
 * parent's, and applies them to any nested snapshot it creates. When forward is false, nested
 * snapshots are wrapped again so the merged observers stay attached; when it is true they come
 * straight from the parent. Calls that would set its id or invalid set, merge modifications or
 * track nested activation end by throwing.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ForwardingInterval extends StateSnapshot {
    public final boolean forward;
    public final StateSnapshot parent;

    public final boolean propagate;
    public Function1 startBound;
    public Function1 endBound;
    public final long createdAt;

    public ForwardingInterval(StateSnapshot parentSnapshot, Function1 readObserver, Function1 writeObserver, boolean forward, boolean propagate) {
        // The id is 0 and the invalid set empty because those values are read from the effective
        // parent instead; each observer is merged with the parent's, or with the global snapshot's
        // base observer when there is no parent or it has none.
        super(0L, InvalidIdSet.EMPTY, SnapshotRegistry.mergeReadObservers(readObserver,
                parentSnapshot != null && parentSnapshot.getReadObserver() != null ? parentSnapshot.getReadObserver() : SnapshotRegistry.global.baseReadObserver, forward),
                SnapshotRegistry.mergeWriteObservers(writeObserver,
                        parentSnapshot != null && parentSnapshot.getWriteObserver() != null ? parentSnapshot.getWriteObserver() : SnapshotRegistry.global.baseWriteObserver));
        this.parent = parentSnapshot;
        this.forward = forward;
        this.propagate = propagate;
        // The inherited observer fields are copied into startBound and endBound, which the
        // observer getters and both nested-snapshot methods read.
        this.startBound = baseReadObserver;
        this.endBound = baseWriteObserver;
        this.createdAt = TimeSource.now();
    }

    /**
     * A null parent means the global snapshot stands in as the parent, so every forwarding method
     * has a target.
     */
    public final StateSnapshot effectiveParent() {
        StateSnapshot snapshot = this.parent;
        if (snapshot == null) {
            snapshot = SnapshotRegistry.global;
        }
        return snapshot;
    }

    @Override
    public final void mergeModified(ElementSet ws) {
        // Like setId, setInvalid, nestedActivated and nestedDeactivated, this call always ends in
        // a throw, whether from unsupported or from the throw of null.
        AuthenticationScreen.unsupported();
        throw null;
    }

    @Override
    public final StateSnapshot takeNestedMutableSnapshot(Function1 readObserver, Function1 writeObserver) {
        // The caller's observers are merged with this snapshot's own, so both sets see reads and
        // writes in the nested snapshot.
        Function1 mergedRead = SnapshotRegistry.mergeReadObservers(readObserver, this.startBound, true);
        Function1 mergedWrite = SnapshotRegistry.mergeWriteObservers(writeObserver, this.endBound);
        if (!this.forward) {
            // The parent is asked for a nested snapshot with only the write observer, and the
            // wrapper carries the merged read observer; propagate is true so disposing the wrapper
            // also disposes that parent-made snapshot.
            return new ForwardingInterval(
                    effectiveParent().takeNestedMutableSnapshot(null, mergedWrite),
                    mergedRead,
                    mergedWrite,
                    false, true);
        }
        return effectiveParent().takeNestedMutableSnapshot(mergedRead, mergedWrite);
    }

    @Override
    public final void dispose() {
        // With propagate false only this wrapper is marked disposed; the parent keeps living.
        this.disposed = true;
        if (this.propagate) {
            StateSnapshot snapshot = this.parent;
            if (snapshot != null) {
                snapshot.dispose();
            }
        }
    }

    @Override
    public final InvalidIdSet getInvalid() {
        // Invalid set, id, write count, pending changes, modified set and apply result all come
        // from the effective parent, so this wrapper keeps no such state itself.
        return effectiveParent().getInvalid();
    }

    @Override
    public final Function1 readObserver() {
        return this.startBound;
    }

    @Override
    public final boolean hasPendingChanges() {
        return effectiveParent().hasPendingChanges();
    }

    @Override
    public final long getId() {
        return effectiveParent().getId();
    }

    @Override
    public final int getWriteCount() {
        return effectiveParent().getWriteCount();
    }

    @Override
    public final Function1 getWriteObserver() {
        return this.endBound;
    }

    @Override
    public final void nestedActivated() {
        AuthenticationScreen.unsupported();
        throw null;
    }

    @Override
    public final void nestedDeactivated() {
        AuthenticationScreen.unsupported();
        throw null;
    }

    @Override
    public final void notifyObjectsInitialized() {
        effectiveParent().notifyObjectsInitialized();
    }

    @Override
    public final void recordModified(TrackedState state) {
        effectiveParent().recordModified(state);
    }

    @Override
    public final void setInvalid(InvalidIdSet invalid) {
        AuthenticationScreen.unsupported();
        throw null;
    }

    @Override
    public final void setId(long id) {
        AuthenticationScreen.unsupported();
        throw null;
    }

    @Override
    public final void setWriteCount(int i) {
        effectiveParent().setWriteCount(i);
    }

    @Override
    public final ReadOnlyStateSnapshot takeNestedSnapshot(Function1 readObserver) {
        Function1 mergedRead = SnapshotRegistry.mergeReadObservers(readObserver, this.startBound, true);
        if (!this.forward) {
            // Without forwarding, the parent's read-only snapshot is taken without an observer and
            // wrapped so that the merged read observer is applied on top.
            return SnapshotRegistry.createTransparentReadonly(effectiveParent().takeNestedSnapshot(null), mergedRead, true);
        }
        return effectiveParent().takeNestedSnapshot(mergedRead);
    }

    @Override
    public final ResultHolder2 getApplyResult() {
        return effectiveParent().getApplyResult();
    }

    @Override
    public final ElementSet getModified() {
        return effectiveParent().getModified();
    }

    @Override
    public final Function1 getReadObserver() {
        return this.startBound;
    }
}
