// Stand-in for LayerOwnerNode (outside code): a Compose node with a graphics layer, the shape, clip and outline it last applied.
package unnamed;

public class LayerOwnerNode {
    /** The one scope every layer block is run in. */
    public static final LayerScope layerScope = new LayerScope();

    public LayerShape shape;
    public boolean clip;
    public Rect2 outlineBounds;
    public Rect2 roundedBounds;
    public boolean layerInitialized;
    public LayerOwner owner;
}
