// Stand-in for kotlinx.coroutines (outside code): LazyDeferredCoroutine, the job of async(start = LAZY), which runs its block when first started.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

public class LazyAsyncJob extends AsyncJob {
    private final Continuation<kotlin.Unit> continuation;

    @SuppressWarnings("unchecked")
    public LazyAsyncJob(CoroutineContext parentContext, Object block) {
        super(parentContext, false);
        this.continuation = IntrinsicsKt.createCoroutineUnintercepted(
                (Function2<Object, Continuation<? super kotlin.Unit>, Object>) block, this, this);
    }

    @Override
    protected void onStart() {
        kotlinx.coroutines.intrinsics.CancellableKt.startCoroutineCancellable(continuation, this);
    }
}
