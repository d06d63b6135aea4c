// Stand-in for NodeOwners (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class NodeOwners {
    private NodeOwners() {
    }

    /** The owner of an attached node; a node without one fails. */
    public static NodeOwner requireOwner(Object p0) {
        Object owner = p0 instanceof IconSet ? ((IconSet) p0).owner : null;
        if (!(owner instanceof NodeOwner)) {
            throw new IllegalStateException("Required value was null.");
        }
        return (NodeOwner) owner;
    }
}
