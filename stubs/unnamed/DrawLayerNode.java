// Stand-in for DrawLayerNode (outside code): Compose ui's draw node that records its drawing into a layer: the layout node, the last canvas and layer, and whether a draw is pending.
package unnamed;

public class DrawLayerNode {
    /** Marks the node for a new draw when a state its draw read changes. */
    public static final CommitCallback ON_COMMIT = new CommitCallback();

    public UiNode node;
    /** The canvas of the last draw (a DrawCanvas). */
    public Object canvas;
    public Constraints layer;
    public boolean pendingDraw;
}
