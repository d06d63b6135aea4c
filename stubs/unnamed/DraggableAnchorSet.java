// Stand-in for DraggableAnchorSet (outside code): Compose foundation's DraggableAnchors, the offset of each anchor of an anchored-draggable state.
package unnamed;

import java.util.Map;

public final class DraggableAnchorSet {
    public final Map<Object, Float> offsets;

    public DraggableAnchorSet(Map<Object, Float> offsets) {
        this.offsets = offsets;
    }

    /** maxAnchor: the largest anchor offset, NaN when there are no anchors. */
    public float c() {
        float max = Float.NaN;
        for (Float offset : offsets.values()) {
            if (Float.isNaN(max) || offset > max) {
                max = offset;
            }
        }
        return max;
    }
}
