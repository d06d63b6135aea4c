// Stand-in for kotlinx.coroutines (outside code): ScopeCoroutine, the coroutine of a scope builder that resumes its caller's continuation when it completes.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public class ScopeContinuation extends kotlinx.coroutines.internal.ScopeCoroutine<Object> {
    @SuppressWarnings("unchecked")
    public ScopeContinuation(Continuation<?> uCont, CoroutineContext context) {
        super(context, (Continuation<Object>) uCont);
    }
}
