// Stand-in for NodePhase (outside code): Compose ui's LayoutNode.LayoutState.
package unnamed;

public enum NodePhase {
    Measuring,
    LookaheadMeasuring,
    LayingOut,
    LookaheadLayingOut,
    Idle
}
