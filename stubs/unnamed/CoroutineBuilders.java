// Stand-in for the R8-merged static holder CoroutineBuilders; the kotlinx members hand on to
// kotlinx.coroutines.BuildersKt.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class CoroutineBuilders {
    private CoroutineBuilders() {
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults) {
        return LaunchDefaults.launch(scope, context, start, block, defaults);
    }

    public static Job createLazyOrEagerDefault(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
            Function2 block, int defaults) {
        return LaunchDefaults.launch(scope, context, start, block, defaults);
    }

    /** A settings row with a title, optional summary and a switch: a node with the title, checked state and change handler. */
    public static void switchRow(String title, boolean checked, kotlin.jvm.functions.Function1 onCheckedChange, Object modifier, String summary, boolean p5,
            Object composer, int changed, int defaults) {
        standin.compose.Node n = standin.compose.Widgets.widget("SwitchRow", title, modifier, onCheckedChange, composer);
        if (n != null) {
            n.checked = checked;
        }
    }

    /** A settings row choosing one of options: a node with the title, the selected option and the change handler. */
    public static void choiceRow(String title, java.util.List options, Object selected, Object labels, kotlin.jvm.functions.Function1 onSelect, Object modifier,
            String summary, boolean p7, kotlin.jvm.functions.Function1 optionTag, Object composer, int changed, int defaults) {
        standin.compose.Node n = standin.compose.Widgets.widget("ChoiceRow", title, modifier, onSelect, composer);
        if (n != null) {
            n.value = selected;
        }
    }
}
