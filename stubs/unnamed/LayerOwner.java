// Stand-in for LayerOwner (outside code): the Compose owner whose layer is redrawn when the layer's shape or clip change.
package unnamed;

public interface LayerOwner {
    void invalidateLayer();
}
