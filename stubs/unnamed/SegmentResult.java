// Stand-in for SegmentResult (outside code): the segments read, and how many stayed pending.
package unnamed;

import java.util.List;

public class SegmentResult {
    public final List segments;
    public final int remaining;

    public SegmentResult(List segments, int remaining) {
        this.segments = segments;
        this.remaining = remaining;
    }
}
