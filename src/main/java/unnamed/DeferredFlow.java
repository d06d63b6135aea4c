/*
 * A StateSnapshot that answers most queries by forwarding to a delegate, or to Snapshots.global
 * when the delegate is null, while carrying its own merged read observer. The constructor merges
 * the given observer with the delegate's, and takeNestedSnapshot hands that merged observer on to
 * nested snapshots, either directly or through a transparent wrapper. Activation and cancel are
 * refused, and dispose only reaches the delegate when the wrapper owns it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DeferredFlow extends StateSnapshot {
    public final boolean closeDelegate;
    public final boolean forwardOnly;
    public final StateSnapshot delegate;
    public final long startTime;
    public Function1 context;

    public DeferredFlow(StateSnapshot delegate, Function1 context, boolean mergeParent, boolean ownsDelegate) {
        // The id and invalid set passed to super are placeholders: getId and getInvalid both
        // answer from the resolved delegate instead.
        super(0L, IdSet.INITIAL);
        this.delegate = delegate;
        this.forwardOnly = mergeParent;
        this.closeDelegate = ownsDelegate;
        // A null delegate, or a delegate with no read observer, makes the global snapshot's read
        // observer the parent; mergeParent is passed on to the merge unchanged.
        Function1 parent = delegate != null ? delegate.getReadObserver() : null;
        this.context = Snapshots.mergeObservers(context, parent == null ? Snapshots.global.readObserver : parent, mergeParent);
        this.startTime = ThreadIds.current();
    }

    @Override
    public final void dispose() {
        disposed = true;
        // Only a delegate that this wrapper owns is disposed. When the delegate is null the global
        // snapshot stands in for it, and that snapshot is never disposed here.
        if (this.closeDelegate) {
            StateSnapshot snapshot = this.delegate;
            if (snapshot != null) {
                snapshot.dispose();
            }
        }
    }

    @Override
    public final IdSet getInvalid() {
        return resolveDelegate().getInvalid();
    }

    @Override
    public final Function1 getReadObserver() {
        return this.context;
    }

    @Override
    public final boolean isReadOnly() {
        return resolveDelegate().isReadOnly();
    }

    @Override
    public final long getId() {
        return resolveDelegate().getId();
    }

    @Override
    public final Function1 getParent() {
        return null;
    }

    @Override
    public final void activateNested() {
        // Nested activation is refused; if Failures.unsupported returns normally, throw null still
        // ends the call with a NullPointerException.
        Failures.unsupported();
        throw null;
    }

    @Override
    public final void cancel() {
        Failures.unsupported();
        throw null;
    }

    @Override
    public final void notifyObjectsInitialized() {
        resolveDelegate().notifyObjectsInitialized();
    }

    @Override
    public final void recordModified(StateObject source) {
        resolveDelegate().recordModified(source);
    }

    @Override
    public final StateSnapshot takeNestedSnapshot(Function1 observer) {
        Function1 merged = Snapshots.mergeObservers(observer, this.context, true);
        // With forwardOnly false, the delegate's nested snapshot gets no observer and is wrapped
        // in a transparent snapshot that carries the merged observer. With forwardOnly true, the
        // merged observer goes straight to the delegate.
        if (!this.forwardOnly) {
            return Snapshots.createTransparent(resolveDelegate().takeNestedSnapshot(null), merged, true);
        }
        return resolveDelegate().takeNestedSnapshot(merged);
    }

    /**
     * The single place where a null delegate is resolved to Snapshots.global; every forwarding
     * method goes through it.
     */
    public final StateSnapshot resolveDelegate() {
        StateSnapshot snapshot = this.delegate;
        return snapshot == null ? Snapshots.global : snapshot;
    }
}
