// Stand-in for SuspendingNode (outside code): a Compose node that runs its own work when dispatched.
package unnamed;

public interface SuspendingNode extends TraceNode {
    void execute();
}
