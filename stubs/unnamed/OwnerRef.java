// Stand-in for OwnerRef (outside code): the owner handed to an ActionRegistry, which keeps it as a SuspendFunctionBody.
package unnamed;

public interface OwnerRef {
}
