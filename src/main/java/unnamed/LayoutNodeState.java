/*
 * Keeps the layout bookkeeping of one IconSet node: its current LayoutState, pending measure and
 * layout flags for the main and lookahead passes, and two counters that spread up the parent
 * chain. Each counter is 1 for the node's own pending work plus 1 for each child whose counter is
 * non-zero. The paired setters flip flags and adjust the counters. updateRequiredFlags picks which
 * flags to raise when work arrives during layout, measureLookahead runs the delegate's lookahead
 * block, and updateLookaheadState sends remeasure or relayout requests to the parent when observed
 * values change.
 */
package unnamed;

public final class LayoutNodeState {
    public final IconSet owner;
    public boolean pendingLookahead;
    public boolean measuredFlag;
    public boolean layingOutFlag;
    public boolean placedFlag;
    public boolean lookaheadMeasured;
    public LookaheadDelegate lookaheadDelegate;
    public LayoutState layoutState;
    public boolean requestRemeasure;
    public final MeasureScopeState measureScope;
    public boolean lookaheadLayoutRequested;
    /**
     * For example, a node with a pending flag of its own and two children with non-zero counters
     * holds 3.
     */
    public int depth;
    /**
     * Counts the same way as depth, but for the lookahead flag pair set through
     * setLookaheadPending and setLookaheadRequired.
     */
    public int lookaheadDepth;
    public int measureCount;
    public int placeCount;
    public boolean lookaheadMeasuredFlag;
    public boolean lookaheadPlaced;

    public LayoutNodeState(IconSet node) {
        this.owner = node;
        this.layoutState = LayoutState.Idle;
        // The measure scope gets a back-reference to this state, which updateLookaheadState reads
        // through layoutNodeState.
        this.measureScope = new MeasureScopeState(this);
    }

    public final HostKey getCoordinator() {
        return (HostKey) this.owner.nodes.coordinator;
    }

    public final void updateRequiredFlags() {
        IconSet node = this.owner;
        LayoutState state = node.nodeState.layoutState;
        LayoutState laying = LayoutState.LayingOut;
        LayoutState lookaheadLaying = LayoutState.LookaheadLayingOut;
        // While the owner is in a layout pass, new work is recorded as layout-pending when the
        // measure scope already has layout pending, and as measure-pending otherwise.
        if (state == laying || state == lookaheadLaying) {
            if (this.measureScope.layoutPending) {
                setLayoutPending(true);
            } else {
                setMeasurePending(true);
            }
        }
        // During a lookahead layout pass the lookahead-pending flag is raised. When a delegate
        // exists with a remeasure pending, the lookahead-required flag is raised instead.
        if (state == lookaheadLaying) {
            LookaheadDelegate delegate = this.lookaheadDelegate;
            if (delegate == null || !delegate.isRemeasurePending) {
                setLookaheadPending(true);
            } else {
                setLookaheadRequired(true);
            }
        }
    }

    /**
     * Does nothing without a lookahead delegate. The work is done on the delegate's layout node
     * state: it is held in LookaheadMeasuring while the delegate's block runs under the snapshot
     * observer, and is set back to Idle afterwards.
     */
    public final void measureLookahead(long constraints) {
        LookaheadDelegate delegate = this.lookaheadDelegate;
        if (delegate != null) {
            LayoutNodeState state = delegate.layoutNodeState;
            state.layoutState = LayoutState.LookaheadMeasuring;
            IconSet node = state.owner;
            state.requestRemeasure = false;
            delegate.lookaheadConstraints = constraints;
            NodeSnapshotObserver snapshotObserver = LayoutNodeAccess.getOwner(node).getSnapshotObserver();
            SnapshotBlock block = delegate.lookaheadBlock;
            MlDsaPrivateKeyVisitor observerHandler = snapshotObserver.observerHandler;
            SnapshotObserver observer = snapshotObserver.observer;
            observer.observe(node, observerHandler, block);
            state.lookaheadMeasuredFlag = true;
            state.lookaheadLayoutRequested = true;
            MeasureScopeState scope = state.measureScope;
            // When isRootLayoutNode is true, both lookahead measure and lookahead layout are
            // marked pending on the scope; otherwise only the plain measure flag is marked.
            if (SshCertificateUtils.isRootLayoutNode(node)) {
                scope.lookaheadMeasurePending = true;
                scope.lookaheadLayoutPending = true;
            } else {
                scope.measurePending = true;
            }
            state.layoutState = LayoutState.Idle;
        }
    }

    // Passes a change between zero and non-zero on to the parent's counter.
    public final void updateDepth(int value) {
        int oldDepth = this.depth;
        this.depth = value;
        // For example, a leaf going from 0 to 1 raises its parent from 0 to 1, which in turn
        // raises the grandparent. Had the parent been at 2, it would become 3 and nothing further
        // would propagate. A node with no parent only stores the value.
        if ((oldDepth == 0) != (value == 0)) {
            IconSet parent = this.owner.getParent();
            LayoutNodeState parentState = parent != null ? parent.nodeState : null;
            if (parentState != null) {
                int parentDepth = parentState.depth;
                if (value == 0) {
                    parentDepth--;
                    parentState.updateDepth(parentDepth);
                } else {
                    parentState.updateDepth(parentDepth + 1);
                }
            }
        }
    }

    // Passes a change between zero and non-zero on to the parent's counter.
    public final void updateLookaheadDepth(int value) {
        int oldDepth = this.lookaheadDepth;
        this.lookaheadDepth = value;
        if ((oldDepth == 0) != (value == 0)) {
            IconSet parent = this.owner.getParent();
            LayoutNodeState parentState = parent != null ? parent.nodeState : null;
            if (parentState != null) {
                int parentDepth = parentState.lookaheadDepth;
                if (value == 0) {
                    parentDepth--;
                    parentState.updateLookaheadDepth(parentDepth);
                } else {
                    parentState.updateLookaheadDepth(parentDepth + 1);
                }
            }
        }
    }

    /**
     * The counter moves by one only when the first of measuredFlag and placedFlag turns on, or
     * when the last of them turns off. For example, setting both and then clearing one leaves
     * depth unchanged.
     */
    public final void setMeasurePending(boolean value) {
        if (this.measuredFlag != value) {
            this.measuredFlag = value;
            boolean placed = this.placedFlag;
            if (value) {
                if (!placed) {
                    updateDepth(this.depth + 1);
                }
            } else if (!placed) {
                updateDepth(this.depth - 1);
            }
        }
    }

    /**
     * Mirrors setMeasurePending with the two flags' roles swapped, so the pair together adds at
     * most 1 to depth.
     */
    public final void setLayoutPending(boolean value) {
        if (this.placedFlag != value) {
            this.placedFlag = value;
            boolean measured = this.measuredFlag;
            if (value) {
                if (!measured) {
                    updateDepth(this.depth + 1);
                }
            } else if (!measured) {
                updateDepth(this.depth - 1);
            }
        }
    }

    /**
     * Applies the same at-most-one rule to the lookahead pair lookaheadPlaced and
     * lookaheadMeasured, adjusting lookaheadDepth.
     */
    public final void setLookaheadPending(boolean value) {
        if (this.lookaheadPlaced != value) {
            this.lookaheadPlaced = value;
            boolean lookaheadMeasuredPending = this.lookaheadMeasured;
            if (value) {
                if (!lookaheadMeasuredPending) {
                    updateLookaheadDepth(this.lookaheadDepth + 1);
                }
            } else if (!lookaheadMeasuredPending) {
                updateLookaheadDepth(this.lookaheadDepth - 1);
            }
        }
    }

    public final void setLookaheadRequired(boolean value) {
        if (this.lookaheadMeasured != value) {
            this.lookaheadMeasured = value;
            boolean lookaheadPlacedPending = this.lookaheadPlaced;
            if (value) {
                if (!lookaheadPlacedPending) {
                    updateLookaheadDepth(this.lookaheadDepth + 1);
                }
            } else if (!lookaheadPlacedPending) {
                updateLookaheadDepth(this.lookaheadDepth - 1);
            }
        }
    }

    public final void updateLookaheadState() {
        MeasureScopeState scope = this.measureScope;
        LayoutNodeState state = scope.layoutNodeState;
        Object lastValue = scope.lastValue;
        IconSet node = this.owner;
        // Acts only when the scope is dirty and there is a value to compare, either the last
        // stored one or the coordinator's current source value. The new value is then stored,
        // dirty is cleared and the parent is asked to remeasure.
        if ((lastValue != null || state.getCoordinator().getSourceValue() != null) && scope.dirty) {
            scope.dirty = false;
            scope.lastValue = state.getCoordinator().getSourceValue();
            IconSet parent = node.getParent();
            if (parent != null) {
                IconSet.requestRemeasure$default(parent, false, 7);
            }
        }
        LookaheadDelegate delegate = this.lookaheadDelegate;
        if (delegate != null) {
            LayoutNodeState delegateState = delegate.layoutNodeState;
            // The delegate follows the same dirty-then-store pattern with the modifier state's
            // held value. When isRootLayoutNode is true the parent is asked to remeasure;
            // otherwise it is only asked to relayout.
            if (delegate.lastResult != null || delegateState.getCoordinator().getModifierState().valueHolder.get() != null) {
                if (delegate.dirty) {
                    delegate.dirty = false;
                    delegate.lastResult = delegateState.getCoordinator().getModifierState().valueHolder.get();
                    if (SshCertificateUtils.isRootLayoutNode(node)) {
                        IconSet parent = node.getParent();
                        if (parent != null) {
                            IconSet.requestRemeasure$default(parent, false, 7);
                        }
                    } else {
                        IconSet parent = node.getParent();
                        if (parent != null) {
                            IconSet.requestRelayout$default(parent, false, 7);
                        }
                    }
                }
            }
        }
    }
}
