// Stand-in for PoolingTags (outside code): androidx.customview.poolingcontainer's step from a view parent to its own
// parent, as the walk up the ancestors uses it.
package unnamed;

import android.view.ViewParent;

import kotlin.jvm.functions.Function1;

public final class PoolingTags {
    private PoolingTags() {
    }

    public static final Function1<Object, Object> parentOf = parent -> ((ViewParent) parent).getParent();
}
