// Stand-in for CoordinatorNode (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class CoordinatorNode {
    public LookaheadPlaceable lookaheadDelegate;

    public Object placementScope;
}
