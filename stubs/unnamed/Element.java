// Stand-in for Element (outside code): Compose's ModifierNodeElement as NodeWrapper extends it; a modifier that creates its node and updates it in place.
package unnamed;

public abstract class Element implements standin.compose.AnyModifier {
    /** ModifierNodeElement.create: the node this element puts in the chain. */
    public abstract NodeLink create();

    /** ModifierNodeElement.update: copies this element's values into an existing node. */
    public abstract void update(NodeLink node);
}
