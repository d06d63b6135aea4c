// Stand-in for NodeLinkAdapter (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class NodeLinkAdapter implements kotlin.coroutines.Continuation<Object>, kotlin.coroutines.jvm.internal.CoroutineStackFrame {
    // kotlinx.coroutines' StackFrameContinuation: the caller's continuation seen under another context.
    public final kotlin.coroutines.Continuation<Object> uCont;
    public final kotlin.coroutines.CoroutineContext context;

    public NodeLinkAdapter() {
        this.uCont = null;
        this.context = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public NodeLinkAdapter(kotlin.coroutines.Continuation<?> uCont, kotlin.coroutines.CoroutineContext context) {
        this.uCont = (kotlin.coroutines.Continuation<Object>) uCont;
        this.context = context;
    }

    @Override
    public kotlin.coroutines.CoroutineContext getContext() {
        return context;
    }

    @Override
    public void resumeWith(Object result) {
        uCont.resumeWith(result);
    }

    @Override
    public kotlin.coroutines.jvm.internal.CoroutineStackFrame getCallerFrame() {
        return uCont instanceof kotlin.coroutines.jvm.internal.CoroutineStackFrame ? (kotlin.coroutines.jvm.internal.CoroutineStackFrame) uCont : null;
    }

    @Override
    public StackTraceElement getStackTraceElement() {
        return null;
    }
}
