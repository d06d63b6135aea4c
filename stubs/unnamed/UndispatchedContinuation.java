// Stand-in for kotlinx.coroutines (outside code): UndispatchedCoroutine, the withContext coroutine that keeps the caller's dispatcher; ctx is its context, whose thread state the caller installs around the block.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public class UndispatchedContinuation extends kotlinx.coroutines.internal.ScopeCoroutine<Object> {
    public final CoroutineContext ctx;

    @SuppressWarnings("unchecked")
    public UndispatchedContinuation(Continuation<?> uCont, CoroutineContext context) {
        super(context, (Continuation<Object>) uCont);
        this.ctx = getContext();
    }
}
