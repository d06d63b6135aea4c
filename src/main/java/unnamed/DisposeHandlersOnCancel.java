/*
 * Cancellation handler that disposes the parent handle of each node in its array, in array order.
 */
package unnamed;

public final class DisposeHandlersOnCancel implements CancelHandler {
    public final zn[] handlers;

    @Override
    public final String toString() {
        return "DisposeHandlersOnCancel[" + this.handlers + ']';
    }

    public DisposeHandlersOnCancel(zn[] handlers) {
        this.handlers = handlers;
    }

    public final void disposeAll() {
        for (zn node : this.handlers) {
            // the handle is assigned late; reaching it unset is an error
            if (node.parent == null) {
                // If this call returns, throw null still raises a NullPointerException, so dispose
                // is never reached with a null parent.
                Objects2.throwUninitializedProperty("handle");
                throw null;
            }
            node.parent.dispose();
        }
    }

    @Override
    public void onCancel(Throwable cause) {
        disposeAll();
    }
}
