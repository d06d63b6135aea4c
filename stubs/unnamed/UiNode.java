// Stand-in for Compose UI (outside code): LayoutNode under one of its renamed names (node chain).
package unnamed;

public abstract class UiNode extends IconSet {
    public static final kotlin.jvm.functions.Function0<standin.compose.Node> factory = standin.compose.Node.FACTORY;
}
