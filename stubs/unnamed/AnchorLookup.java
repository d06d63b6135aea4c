// Stand-in for AnchorLookup (outside code): the Compose runtime's search of a slot table's sorted anchors.
package unnamed;

import java.util.ArrayList;

public final class AnchorLookup {
    private AnchorLookup() {
    }

    /**
     * locationOf: the position of the anchor at group index in anchors, sorted by index, or where
     * one would be inserted. An anchor's index is its location, or capacity plus it when negative.
     */
    public static int locate(ArrayList anchors, int index, int capacity) {
        int low = 0;
        int high = anchors.size() - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            int location = ((GroupAnchor) anchors.get(mid)).location;
            int midIndex = location < 0 ? capacity + location : location;
            int cmp = Integer.compare(midIndex, index);
            if (cmp < 0) {
                low = mid + 1;
            } else if (cmp > 0) {
                high = mid - 1;
            } else {
                return mid;
            }
        }
        return low;
    }
}
