// Stand-in for ScrollNode (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class ScrollNode {
    public Object focusedBounds;

    public Object placedSize;

    public Object requests;

    public boolean trackingFocus;

    public ScrollNode(Object p0, byte p1) {
    }

    public Object containerSize() {
        return null;
    }

    public Object initialize() {
        return null;
    }

    public Object targetOffset(Object p0, long p1) {
        return standin.compose.Mods.orNull("ScrollNode.targetOffset", p0, p1);
    }

    public Object update(Object p0) {
        return standin.compose.Mods.orNull("ScrollNode.update", p0);
    }
}
