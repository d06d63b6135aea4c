// Stand-in for Compose UI (outside code): LayoutNode under its renamed name IconSet (top of the node chain); standin.compose.Node is the runtime object.
package unnamed;

public abstract class IconSet implements VectorImageAsset {
    /** ComposeUiNode.Constructor. */
    public static final standin.compose.NodeFactoryImpl NODE_FACTORY = new standin.compose.NodeFactoryImpl();
    public static final standin.compose.NodeFactoryImpl X = NODE_FACTORY;
    public static final standin.compose.NodeFactoryImpl nodeFactory = NODE_FACTORY;
    public static final standin.compose.NodeFactoryImpl factory = NODE_FACTORY;
    public static final standin.compose.NodeFactoryImpl CONSTRUCTOR = NODE_FACTORY;

    public static NodeFactory DEFAULT = NODE_FACTORY;

    public static NodeFactory EMPTY = NODE_FACTORY;

    public NodeChain chain;

    public Object coordinator;

    public boolean deactivated;

    public Object depth;

    public Object host;

    public int id;

    public Object layoutDelegate;

    public NodeLifecycle lifecycle = new NodeLifecycle();

    public Object modifiers;

    public Object nodeState;

    public Object nodes;

    public Object owner;

    public Object pendingReset;

    public Object view;

    public Object applyModifier(Object p0) {
        return standin.compose.Mods.orNull("IconSet.applyModifier", p0);
    }

    public Object clearChildren() {
        return null;
    }

    public NodeInfo findNodeInfo() {
        return standin.compose.Dflt.of(NodeInfo.class);
    }

    /**
     * Returns null in this stub, while Compose's LayoutNode gives its children as a list, which is
     * empty when there are none.
     */
    public java.util.List getChildren() {
        return null;
    }

    public Object getMeasuredValue() {
        return null;
    }

    public static Object getOrder() {
        return null;
    }

    public IconSet getParent() {
        return standin.compose.Dflt.of(IconSet.class);
    }

    public Object getSnapshotValue() {
        return null;
    }

    public static Object insertAt(int p0, Object p1) {
        return null;
    }

    /**
     * Always false here, even when owner is set, while Compose's LayoutNode reports itself
     * attached while it has an owner.
     */
    public boolean isAttached() {
        return false;
    }

    public static Object moveAt(int p0, int p1) {
        return null;
    }

    public static Object onCleanup(Object p0) {
        return standin.compose.Mods.orNull("IconSet.onCleanup", p0);
    }

    public Object onReuseCallback() {
        return null;
    }

    @SuppressWarnings("unchecked")
    public <T> T semantics() {
        return (T) standin.compose.Dflt.value(null);
    }

    public static Object updateAt(int p0, int p1, int p2) {
        return null;
    }

    /** requestRemeasure / requestRelayout: the stand-in measures and lays out nothing, so there is nothing to schedule. */
    public static void requestRemeasure$default(IconSet node, boolean forceRequest, int mask) {
    }

    public static void requestRelayout$default(IconSet node, boolean forceRequest, int mask) {
    }
}
