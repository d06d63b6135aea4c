// Stand-in for ChunkTask (outside code): the Compose gesture work item for a node at a packed position (Offset).
package unnamed;

public final class ChunkTask extends GestureInput {
    public final GestureNode node;
    public final long position;

    public ChunkTask(GestureNode node, long position) {
        this.node = node;
        this.position = position;
    }
}
