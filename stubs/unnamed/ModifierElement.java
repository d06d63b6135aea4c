// Stand-in for ModifierElement (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class ModifierElement {
    /** ModifierNodeElement.create: the node this element puts in the chain (a plain node for the base element). */
    public ModifierNode create() {
        return new ModifierNode();
    }

    /** ModifierNodeElement.update: copies this element's values into an existing node (the base element has none). */
    public void update(ModifierNode node) {
    }
}
