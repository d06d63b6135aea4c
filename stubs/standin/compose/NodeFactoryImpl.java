// Stand-in for Compose UI (outside code): ComposeUiNode.Constructor, the factory createNode calls; the UI code reads it under several renamed types.
package standin.compose;

/**
 * The one node factory. Its callers hold it as a Function0, a NodeFactory, a NodeConstructor and even as the
 * node type itself (IconSet), so it is all of them; invoking it makes a fresh node. It is never put in a tree.
 */
public final class NodeFactoryImpl extends Node implements kotlin.jvm.functions.Function0<Node>, unnamed.NodeFactory, unnamed.NodeConstructor, unnamed.am1 {
    /** Made once, by IconSet's static initialiser (the node classes' statics are all read through it). */
    public NodeFactoryImpl() {
    }

    @Override
    public Node invoke() {
        return new Node();
    }
}
