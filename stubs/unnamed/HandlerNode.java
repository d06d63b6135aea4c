// Stand-in for HandlerNode (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class HandlerNode extends NodeLink {
    public ErrorHandler handler;

    public HandlerNode() {
    }

    /** The node keeps the handler; the int is the default-argument mask, the last argument the marker. */
    public HandlerNode(ErrorHandler handler, int mask, Object marker) {
        this.handler = handler;
    }

    public void setHandler(ErrorHandler handler) {
        this.handler = handler;
    }
}
