// Stand-in for ViewTreeHolder (outside code): appcompat's cascading menu popup, as far as the code reads it: the
// tree observer its layout listener is on, and whether the popup is closing.
package unnamed;

import android.view.ViewTreeObserver;

public class ViewTreeHolder {
    public ViewTreeObserver treeObserver;
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    public boolean closing;

    public ViewTreeHolder(ViewTreeObserver.OnGlobalLayoutListener layoutListener) {
        this.layoutListener = layoutListener;
    }
}
