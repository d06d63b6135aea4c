// Stand-in for NodeComparators (outside code): Compose's layout-node order; the stand-in's nodes have no depth, so identity order.
package unnamed;

import java.util.Comparator;

public final class NodeComparators {
    private NodeComparators() {
    }

    public static final Comparator<LayoutNode> DEPTH = Comparator.comparingInt(System::identityHashCode);
}
