// Stand-in for DepthSortedSet (outside code): Compose's set of layout nodes ordered by the given comparator.
package unnamed;

import java.util.Comparator;
import java.util.TreeSet;

public class DepthSortedSet extends TreeSet<LayoutNode> {
    public DepthSortedSet(Comparator<? super LayoutNode> comparator) {
        super(comparator);
    }
}
