// Stand-in for ParentHolder (outside code): Compose's view that hosts a composition, as its pooling strategy sees it:
// the view's parent, and disposing of the composition.
package unnamed;

import android.view.ViewParent;

public interface ParentHolder {
    ViewParent getParent();

    void dispose();
}
