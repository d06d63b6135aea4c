// Stand-in for Compose UI (outside code): LayoutNode under its renamed name IconSet (top of the node chain); standin.compose.Node is the runtime object.
package unnamed;

public abstract class IconSet {
    /** ComposeUiNode.Constructor. */
    public static final kotlin.jvm.functions.Function0<standin.compose.Node> NODE_FACTORY = standin.compose.Node.FACTORY;
    public static final kotlin.jvm.functions.Function0<standin.compose.Node> X = standin.compose.Node.FACTORY;
    public static final kotlin.jvm.functions.Function0<standin.compose.Node> nodeFactory = standin.compose.Node.FACTORY;
    public static final kotlin.jvm.functions.Function0<standin.compose.Node> factory = standin.compose.Node.FACTORY;
    public static final kotlin.jvm.functions.Function0<standin.compose.Node> CONSTRUCTOR = standin.compose.Node.FACTORY;
}
