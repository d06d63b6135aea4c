// Stand-in for LayoutPolicy (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

import java.util.List;

public interface LayoutPolicy {

    // The four intrinsic size queries of MeasurePolicy (min/max intrinsic width/height). The
    // stand-in does no intrinsic measuring, so a policy that does not override them reports 0.

    default int apply(LayoutDirectionProvider intrinsicMeasureScope, List measurables, int size) {
        return 0;
    }

    default int measure(LayoutDirectionProvider intrinsicMeasureScope, List measurables, int size) {
        return 0;
    }

    default int layout(LayoutDirectionProvider intrinsicMeasureScope, List measurables, int size) {
        return 0;
    }

    default int draw(LayoutDirectionProvider intrinsicMeasureScope, List measurables, int size) {
        return 0;
    }
}
