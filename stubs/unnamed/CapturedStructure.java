// Stand-in for CapturedStructure (outside code): androidx's ViewStructureCompat, the wrapper around the platform ViewStructure a content-capture event carries.
package unnamed;

import android.view.ViewStructure;

public final class CapturedStructure {
    public final ViewStructure structure;

    public CapturedStructure(ViewStructure structure) {
        this.structure = structure;
    }

    public ViewStructure toViewStructure() {
        return structure;
    }
}
