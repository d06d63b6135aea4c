// Stand-in for the obfuscated static holder i32 of kotlinx.coroutines builders: each member hands on to
// kotlinx.coroutines.BuildersKt.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

public final class i32 {
    private i32() {
    }

    public static Job w(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults) {
        return LaunchDefaults.launch(scope, context, start, block, defaults);
    }

    public static Job v(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block) {
        return BuildersKt.launch(scope, context, start, block);
    }

    public static Deferred l(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) {
        return LaunchDefaults.async(scope, context, null, block, defaults);
    }

    public static Object J(CoroutineContext context, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }
}
