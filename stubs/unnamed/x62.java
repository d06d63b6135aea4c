// Stand-in for x62 (outside code): Compose's ModifierNodeElement under another renamed name; f creates the element's node (an r62), g updates an existing one in place.
package unnamed;

public abstract class x62 implements standin.compose.AnyModifier {
    /** ModifierNodeElement.create: the node this element puts in the chain. */
    public abstract r62 f();

    /** ModifierNodeElement.update: copies this element's values into an existing node. */
    public abstract void g(r62 node);
}
