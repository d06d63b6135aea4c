/*
 * A node that reacts to pointer events on the Main pass by choosing an anchor and writing it into
 * an AnchorService read from local values. An event of kind 4 marks a refresh as pending and
 * starts a node search. Kind 5, detach and finish all flush the pending refresh, which either
 * hands off to a node found by RefNodeVisitor or clears the anchor. The pendingRefresh flag is the
 * state that links these calls.
 */
package unnamed;

public abstract class PointerAnchorNode extends NodeLink implements PointerInputHandler, CompletionListener, LocalValueConsumer {
    public HostScope host;
    public Anchor anchor;
    /**
     * Set by a kind-4 event and cleared by flushPendingRefresh, so one flush acts on each setting
     * at most once.
     */
    public boolean pendingRefresh;

    public PointerAnchorNode(Anchor anchor, HostScope host) {
        this.host = host;
        this.anchor = anchor;
    }

    @Override
    public final void onDetach() {
        flushPendingRefresh();
    }

    @Override
    public final void dispatch(InputEvent event, EventPass pass, long bounds) {
        if (pass != EventPass.Main) return;
        for (Object item : event.items) {
            InputChange change = (InputChange) item;
            // Only the first relevant change decides the outcome, since every branch of the switch
            // returns and later items are never examined.
            if (isRelevantChange(change.type)) {
                switch (event.kind) {
                    case 4:
                        pendingRefresh = true;
                        startAnchorSearch();
                        return;
                    case 5:
                        flushPendingRefresh();
                        return;
                    default:
                        return;
                }
            }
        }
    }

    public final void resolveAnchor() {
        ValueHolder outerNode = new ValueHolder();
        NodeTraversal.visitNodes(this, new NodeCapture(outerNode));
        PointerAnchorNode outer = (PointerAnchorNode) outerNode.value;
        // Falls back to this node's own anchor when the found node has none.
        Anchor next = (outer != null && outer.anchor != null) ? outer.anchor : anchor;
        applyAnchor(next);
    }

    public void applyAnchor(Anchor resolved) {
        AnchorService d = (AnchorService) LocalValues.read(this, Locals.anchorService);
        if (d != null) ((AnchorServiceImpl) d).current = resolved;
    }

    public final void startAnchorSearch() {
        FlagHolder found = new FlagHolder();
        found.flag = true;
        // The visitor clears the flag when the search should not resolve an anchor.
        NodeTraversal.visitNodesUntil(this, new FlagNodeVisitor(found, (byte) 1));
        if (found.flag) resolveAnchor();
    }

    public boolean isRelevantChange(int changeType) {
        // Change types 3 and 4 are ignored, and every other type counts as relevant.
        return changeType != 3 && changeType != 4;
    }

    public final void flushPendingRefresh() {
        if (pendingRefresh) {
            pendingRefresh = false;
            // The flag is cleared before the attached check, so a detached node drops the pending
            // refresh without applying any anchor.
            if (!attached) return;
            ValueHolder readyNode = new ValueHolder();
            NodeTraversal.visitNodes(this, new RefNodeVisitor(readyNode, (byte) 2));
            PointerAnchorNode ready = (PointerAnchorNode) readyNode.value;
            if (ready != null) {
                ready.resolveAnchor();
            } else {
                // When no node is found, null is written as the service's current anchor.
                applyAnchor(null);
            }
        }
    }

    @Override
    public final void finish() {
        flushPendingRefresh();
    }

    @Override
    public final long defaultTimeout() {
        HostScope scope = host;
        // Without a host the result is BoundsExpansion.NONE, and no density is read.
        if (scope == null) return BoundsExpansion.NONE;
        DensityConverter density = CommonUtils.layoutNodeOf(this).density;
        int flags = BoundsExpansion.FLAGS;
        // Packs four density-converted values, 10 and 40 alternating, into a single long.
        return BoundsPacking.pack(
            density.toPixels(10.0F), density.toPixels(40.0F), density.toPixels(10.0F), density.toPixels(40.0F)
        );
    }
}
