// Stand-in for TraceNode (outside code): a Compose node type as ModeDispatcher receives it.
package unnamed;

public interface TraceNode {
}
