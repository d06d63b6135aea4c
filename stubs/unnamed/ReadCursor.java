// Stand-in for ReadCursor (outside code): a library cursor over a run of segments, with the offset reading continues from.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ReadCursor {
    public final List<GroupSegment> segments = new ArrayList<>();
    public int offset;

    public void advance(int delta) {
        offset += delta;
    }

    public int offsetOf(Anchor anchor) {
        return anchor.offset();
    }

    /** The cursor's segments that start at or after from, in order. */
    public static List readSegments(ReadCursor cursor, Object filter, int from, Object limit) {
        ArrayList result = new ArrayList();
        for (GroupSegment segment : cursor.segments) {
            if (segment.start >= from) {
                result.add(segment);
            }
        }
        return result;
    }
}
