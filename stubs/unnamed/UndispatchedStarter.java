// Stand-in for kotlinx.coroutines (outside code): startUndispatchedOrReturn, which runs a scope coroutine's block in the caller's frame; with alwaysRethrow false a timeout from the block is not rethrown (the IgnoreTimeout form).
package unnamed;

import kotlin.jvm.functions.Function2;

public final class UndispatchedStarter {
    private UndispatchedStarter() {
    }

    @SuppressWarnings("unchecked")
    public static Object start(kotlinx.coroutines.internal.ScopeCoroutine<?> coroutine, boolean alwaysRethrow, Object receiver, Object block) {
        kotlinx.coroutines.internal.ScopeCoroutine<Object> c = (kotlinx.coroutines.internal.ScopeCoroutine<Object>) coroutine;
        Function2<Object, kotlin.coroutines.Continuation<Object>, Object> b = (Function2<Object, kotlin.coroutines.Continuation<Object>, Object>) block;
        return alwaysRethrow
                ? kotlinx.coroutines.intrinsics.UndispatchedKt.startUndispatchedOrReturn(c, receiver, b)
                : kotlinx.coroutines.intrinsics.UndispatchedKt.startUndispatchedOrReturnIgnoreTimeout(c, receiver, b);
    }
}
