// Stand-in for InvokerKey (outside code): the Compose traverse key that marks a SuspendInvoker node.
package unnamed;

public final class InvokerKey {
    public static final InvokerKey KEY = new InvokerKey();

    private InvokerKey() {
    }
}
