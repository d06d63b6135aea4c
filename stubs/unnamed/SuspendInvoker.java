// Stand-in for SuspendInvoker (outside code): the Compose ancestor node, found by InvokerKey.KEY, that runs gesture work.
package unnamed;

public abstract class SuspendInvoker extends GestureNode implements GestureRunner {
    public SuspendInvoker() {
        traverseKey = InvokerKey.KEY;
    }
}
