// Stand-in for NodeFactory (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class NodeFactory {
    public static IconSet CREATE = standin.compose.Dflt.of(IconSet.class);
}
