/*
 * Wraps another coroutine dispatcher under a fixed name. dispatch, dispatchYield and
 * isDispatchNeeded go straight to the wrapped dispatcher, while timed work through scheduleDelayed
 * and scheduleResume goes to delegate. delegate is the wrapped dispatcher itself when it
 * implements Dispatcher, and otherwise MainDispatchers.mainDispatcher. Delays can therefore run
 * through a different dispatcher than ordinary dispatches.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.DisposableHandle;

public final class NamedDelayDispatcher extends CoroutineDispatcher implements Dispatcher {
    public final Dispatcher delegate;
    public final CoroutineDispatcher dispatcher;
    public final String name;

    public NamedDelayDispatcher(CoroutineDispatcher coroutineDispatcher, String str) {
        Dispatcher delay;
        if (coroutineDispatcher instanceof Dispatcher) {
            delay = (Dispatcher) coroutineDispatcher;
        } else {
            delay = null;
        }
        // Delays fall back to the main dispatcher when the wrapped one cannot schedule them.
        this.delegate = delay == null ? MainDispatchers.mainDispatcher : delay;
        this.dispatcher = coroutineDispatcher;
        this.name = str;
    }

    @Override // unnamed.Dispatcher
    public final DisposableHandle scheduleDelayed(long j, Runnable runnable, CoroutineContext coroutineContextRef) {
        // The returned handle is the delegate's own, so disposing it acts on whichever dispatcher
        // holds the delayed task.
        return this.delegate.scheduleDelayed(j, runnable, coroutineContextRef);
    }

    @Override // unnamed.CoroutineDispatcher
    public final void dispatch(CoroutineContext coroutineContextRef, Runnable runnable) {
        this.dispatcher.dispatch(coroutineContextRef, runnable);
    }

    @Override // unnamed.CoroutineDispatcher
    public final void dispatchYield(CoroutineContext coroutineContextRef, Runnable runnable) {
        this.dispatcher.dispatchYield(coroutineContextRef, runnable);
    }

    @Override // unnamed.CoroutineDispatcher
    public final boolean isDispatchNeeded(CoroutineContext coroutineContextRef) {
        return this.dispatcher.isDispatchNeeded(coroutineContextRef);
    }

    @Override // unnamed.Dispatcher
    public final void scheduleResume(long j, CancellableContinuation cancellableContinuation) {
        // The continuation is resumed through the delegate after the delay j, so the same fallback
        // applies as for scheduleDelayed.
        this.delegate.scheduleResume(j, cancellableContinuation);
    }

    @Override // unnamed.CoroutineDispatcher
    public final String toString() {
        // Printing the dispatcher shows the name given at construction instead of the wrapped
        // dispatcher's text.
        return this.name;
    }
}
