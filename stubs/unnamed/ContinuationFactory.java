// Stand-in for kotlin (outside code): the coroutine intrinsics createCoroutineUnintercepted, intercepted, and starting a suspending block with a receiver in the caller's frame.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

public final class ContinuationFactory {
    private ContinuationFactory() {
    }

    @SuppressWarnings("unchecked")
    public static Continuation<Object> create(Object receiver, Continuation<?> completion, Object block) {
        return (Continuation<Object>) (Continuation<?>) IntrinsicsKt.createCoroutineUnintercepted(
                (Function2<Object, Continuation<Object>, Object>) block, receiver, (Continuation<Object>) completion);
    }

    @SuppressWarnings("unchecked")
    public static Continuation<Object> intercepted(Continuation<?> continuation) {
        return (Continuation<Object>) IntrinsicsKt.intercepted(continuation);
    }

    /** startCoroutineUninterceptedOrReturn(receiver, completion): the block's result or COROUTINE_SUSPENDED. */
    @SuppressWarnings("unchecked")
    public static Object invokeWrapped(Object block, Object receiver, Continuation<?> completion) {
        return ((Function2<Object, Object, Object>) kotlin.jvm.internal.TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2))
                .invoke(receiver, completion);
    }
}
