/*
 * Holds two node sets and schedules a deferred invalidateNodes call on the owner's pending action
 * queue, at most once until the scheduled flag is cleared.
 */
package unnamed;

public final class NodeInvalidator {
    public boolean invalidationScheduled;
    public final FocusOwner focusOwner;
    public final OwnerView owner;
    public final NodeSet nodes;
    public final NodeSet otherNodes;

    public NodeInvalidator(FocusOwner focusOwner, OwnerView owner) {
        this.focusOwner = focusOwner;
        this.owner = owner;
        // Reads the shared empty set; the value itself is not used.
        NodeSet emptySet = NodeSets.EMPTY;
        this.nodes = new NodeSet();
        this.otherNodes = new NodeSet();
    }

    public final void invalidateNodes2() {
        if (!this.invalidationScheduled) {
            // The queued action refers back to this object's invalidateNodes method.
            DispatchAction3 dispatchAction3 = new DispatchAction3(0, this, NodeInvalidator.class, "invalidateNodes", "invalidateNodes()V", 0, (byte) 5);
            ActionQueue queue = this.owner.pendingActions;
            // Adding is skipped when an equal action is already queued.
            if (!queue.contains(dispatchAction3)) {
                queue.add(dispatchAction3);
            }
            // The flag is set even when the action was already queued, so later calls do nothing
            // until something clears it.
            this.invalidationScheduled = true;
        }
    }
}
