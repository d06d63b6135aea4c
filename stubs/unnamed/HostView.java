// Stand-in for Compose UI's AndroidComposeView (outside code): the view that hosts a composition; here it only keeps the layout direction its parent gives it, and lays out nothing.
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public class HostView extends ViewGroup {
    public LayoutDirection parentLayoutDirection;

    public HostView(Context context) {
        super(context);
    }

    public void setParentLayoutDirection(LayoutDirection direction) {
        this.parentLayoutDirection = direction;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }
}
