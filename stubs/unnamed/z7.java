// Stand-in for z7 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class z7 {
    public Object g;

    public FloatValue i;

    public FloatValue j;

    /** getAnchors; the stand-in lays nothing out, so it places no anchors. */
    public DraggableAnchorSet anchors = new DraggableAnchorSet(new java.util.HashMap<>());

    public DraggableAnchorSet d() {
        return anchors;
    }
}
