// Stand-in for Element (outside code): Compose's ModifierNodeElement as NodeWrapper extends it; a modifier that creates its node and updates it in place.
package unnamed;

public abstract class Element implements standin.compose.AnyModifier {
    /** ModifierNodeElement.create: the node this element puts in the chain; elements that name it createNode or createState are called through here. */
    public NodeLink create() {
        return createNode();
    }

    /** ModifierNodeElement.create under the name some elements override; hands on to createState. */
    public NodeLink createNode() {
        return createState();
    }

    /** ModifierNodeElement.create under a third name; a plain node for an element that overrides none of the three. */
    public NodeLink createState() {
        return new NodeLink();
    }

    /** ModifierNodeElement.update: copies this element's values into an existing node. */
    public void update(NodeLink node) {
        updateNode(node);
    }

    /** ModifierNodeElement.update under the name some elements override; hands on to updateState. */
    public void updateNode(NodeLink node) {
        updateState(node);
    }

    /** ModifierNodeElement.update under a third name; the base element has no values to copy. */
    public void updateState(NodeLink node) {
    }
}
