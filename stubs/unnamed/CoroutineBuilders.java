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
}
