// Stand-in for the static holder Coroutines of kotlinx.coroutines builders: each member hands on to
// kotlinx.coroutines.BuildersKt.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class Coroutines {
    private Coroutines() {
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults) {
        return LaunchDefaults.launch(scope, context, start, block, defaults);
    }
}
