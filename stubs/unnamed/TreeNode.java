// Stand-in for Compose UI (outside code): SemanticsNode, the accessibility view of a layout node: its merged configuration, parent, children, layout node and position.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TreeNode {
    /** The node's semantics properties (SemanticsConfiguration). */
    public final Config config = new Config();
    public TreeNode parentNode;
    public final List<TreeNode> children = new ArrayList<>();
    public final Layout layoutNode = new Layout();
    /** The position in the root, packed as an Offset (x in the high 32 bits, y in the low). */
    public long positionInRoot;

    public Config config() {
        return config;
    }

    public TreeNode parent() {
        return parentNode;
    }

    public Geometry geometry() {
        return new Geometry(positionInRoot);
    }

    /** SemanticsNode.getChildren: the direct children; the flags (merged, replaced semantics) select nothing else here. */
    public static List<TreeNode> childrenOf(int flags, TreeNode node) {
        return node.children;
    }

    /** SemanticsConfiguration: its property map. */
    public static final class Config {
        public final Entries entries = new Entries();
    }

    /** The property map of a configuration. */
    public static final class Entries {
        public final Map<Object, Object> values = new HashMap<>();

        public Object lookup(Object key) {
            return values.get(key);
        }

        public boolean has(Object key) {
            return values.containsKey(key);
        }

        public void put(Object key, Object value) {
            values.put(key, value);
        }
    }

    /** The layout node behind a semantics node: its place order among its siblings. */
    public static final class Layout {
        public int placeOrder = Integer.MAX_VALUE;

        public int placeOrder() {
            return placeOrder;
        }
    }

    /** The node's bounds as far as the callers read them: the packed top-left offset. */
    public static final class Geometry {
        public final long packedOffset;

        public Geometry(long packedOffset) {
            this.packedOffset = packedOffset;
        }

        public long packedOffset() {
            return packedOffset;
        }
    }
}
