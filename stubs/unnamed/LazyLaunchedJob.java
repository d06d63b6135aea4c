// Stand-in for kotlinx.coroutines (outside code): LazyStandaloneCoroutine, the job of launch(start = LAZY), which runs its block when first started.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

public class LazyLaunchedJob extends LaunchedJob {
    private final Continuation<Unit> continuation;

    @SuppressWarnings("unchecked")
    public LazyLaunchedJob(CoroutineContext parentContext, Object block) {
        super(parentContext, false);
        this.continuation = IntrinsicsKt.createCoroutineUnintercepted(
                (Function2<Object, Continuation<? super Unit>, Object>) block, this, this);
    }

    @Override
    protected void onStart() {
        kotlinx.coroutines.intrinsics.CancellableKt.startCoroutineCancellable(continuation, this);
    }
}
