// Stand-in for Compose UI (outside code): LayoutNode under its renamed name IconSet (top of the node chain); standin.compose.Node is the runtime object.
package unnamed;

public abstract class IconSet implements VectorImageAsset {
    /** ComposeUiNode.Constructor. */
    public static final kotlin.jvm.functions.Function0<standin.compose.Node> NODE_FACTORY = standin.compose.Node.FACTORY;
    public static final kotlin.jvm.functions.Function0<standin.compose.Node> X = standin.compose.Node.FACTORY;
    public static final kotlin.jvm.functions.Function0<standin.compose.Node> nodeFactory = standin.compose.Node.FACTORY;
    public static final kotlin.jvm.functions.Function0<standin.compose.Node> factory = standin.compose.Node.FACTORY;
    public static final kotlin.jvm.functions.Function0<standin.compose.Node> CONSTRUCTOR = standin.compose.Node.FACTORY;

    public static NodeFactory DEFAULT = standin.compose.Dflt.of(NodeFactory.class);

    public static NodeFactory EMPTY = standin.compose.Dflt.of(NodeFactory.class);

    public Object chain;

    public Object coordinator;

    public boolean deactivated;

    public Object depth;

    public Object host;

    public int id;

    public Object layoutDelegate;

    public Object lifecycle;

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
}
