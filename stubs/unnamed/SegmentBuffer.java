// Stand-in for SegmentBuffer (outside code): a library buffer of segments waiting to be attached to a group.
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class SegmentBuffer {
    public final List<GroupSegment> pending = new ArrayList<>();

    /** Removes and returns the pending segments of the group (null: those without one). */
    public List take(Integer groupId) {
        ArrayList taken = new ArrayList();
        for (Iterator<GroupSegment> it = pending.iterator(); it.hasNext(); ) {
            GroupSegment segment = it.next();
            if (Objects.equals(segment.groupId, groupId)) {
                taken.add(segment);
                it.remove();
            }
        }
        return taken;
    }

    /** How many segments are still pending. */
    public int remaining() {
        return pending.size();
    }
}
