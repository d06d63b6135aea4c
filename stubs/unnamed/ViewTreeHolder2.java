// Stand-in for ViewTreeHolder2 (outside code): appcompat's standard menu popup, as far as the code reads it: the
// tree observer its layout listener is on.
package unnamed;

import android.view.ViewTreeObserver;

public class ViewTreeHolder2 {
    public ViewTreeObserver treeObserver;
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public ViewTreeHolder2(ViewTreeObserver.OnGlobalLayoutListener layoutListener) {
        this.layoutListener = layoutListener;
    }
}
