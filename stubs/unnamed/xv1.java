// Stand-in for the statics of the R8-merged class xv1; the kotlinx member hands on to
// kotlinx.coroutines.flow.StateFlowKt.
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class xv1 {
    private xv1() {
    }

    public static <T> MutableStateFlow<T> o(T value) {
        return StateFlowKt.MutableStateFlow(value);
    }

    /**
     * Compose's Dialog(onDismissRequest, properties, content): a node holding the content; while it shows, system
     * Back dismisses it (onDismissRequest), as a dialog window takes Back before the activity.
     */
    public static void e(Object onDismissRequest, Object properties, Object content, r51 composer, int changed, int defaults) {
        standin.compose.Widgets.call("Dialog", onDismissRequest, content, composer);
        EdPointUtils.backHandler(0, 1, onDismissRequest, composer, true);
    }
}
