// Stand-in for ElementNode (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class ElementNode extends NodeLink {
    public Object descriptor;

    public Object updateCallbacks(Object p0, Object p1) {
        return standin.compose.Mods.orNull("ElementNode.updateCallbacks", p0, p1);
    }

    public boolean updateKey(Object p0) {
        return false;
    }
}
