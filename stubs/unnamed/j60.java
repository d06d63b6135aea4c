// Stand-in for androidx.activity.compose's content layout parameters (wrap content both ways), used by setContent.
package unnamed;

import android.view.ViewGroup;

public final class j60 {
    public static final ViewGroup.LayoutParams a = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);

    private j60() {
    }
}
