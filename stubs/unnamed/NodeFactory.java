// Stand-in for NodeFactory (outside code): Compose UI's ComposeUiNode.Constructor type under a renamed name; standin.compose.NodeFactoryImpl is it.
package unnamed;

public interface NodeFactory {
    IconSet CREATE = IconSet.NODE_FACTORY;
}
