// Stand-in for PositionTracker (outside code): Compose's lazy-list scroll position, with its visible range.
package unnamed;

public class PositionTracker {
    public RangeState visibleRange;
}
