// Stand-in for NodeCoordinator (outside code): the Compose layout coordinator of a modifier node as the UI code calls it; its state is the node it wraps.
package unnamed;

public class NodeCoordinator {
    public NodeLink state = new NodeLink();

    public NodeLink getState() {
        return this.state;
    }

    /** The canvas and parent layer the next draw pass uses (drawBlockCanvas, drawBlockParentLayer). */
    public Matrix2 U;

    public Object T;

    /** The coordinator that wraps this one, null at the outermost. */
    public NodeCoordinator B;

    /** drawContainedDrawModifiers: the stand-in coordinator holds no draw modifiers, so nothing is drawn. */
    public void R0(Matrix2 canvas, Object parentLayer) {
    }

    /** invalidateLayer: the stand-in coordinator has no layer to redraw. */
    public void f1() {
    }
}
