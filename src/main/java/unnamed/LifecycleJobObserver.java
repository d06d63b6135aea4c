/*
 * Ties a coroutine job to a pair of lifecycle events. On startEvent it launches a DraftSaveAction,
 * built from the mutex and block, in scope and keeps the returned job in jobHolder. On stopEvent
 * it cancels that job, if any, and clears the holder. ON_DESTROY separately emits Unit through
 * destroyCallback.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.sync.Mutex;

public final class LifecycleJobObserver implements ResponseHandler {
    public final LifecycleEvent startEvent;
    public final ValueHolder jobHolder;
    public final CoroutineScope scope;
    public final LifecycleEvent stopEvent;
    public final Emitter destroyCallback;
    public final Mutex stateFlow;
    public final Function2 block;

    public LifecycleJobObserver(LifecycleEvent lifecycleEvent, ValueHolder valueHolder, CoroutineScope coroutineScope, LifecycleEvent lifecycleEvent2, Emitter emitter, Mutex mutex, Function2 binaryFunction) {
        this.startEvent = lifecycleEvent;
        this.jobHolder = valueHolder;
        this.scope = coroutineScope;
        this.stopEvent = lifecycleEvent2;
        this.destroyCallback = emitter;
        this.stateFlow = mutex;
        this.block = binaryFunction;
    }

    @Override
    public final void onResponse(Session2 session, LifecycleEvent lifecycleEvent) {
        LifecycleEvent lifecycleEvent2 = this.startEvent;
        ValueHolder valueHolder = this.jobHolder;
        if (lifecycleEvent == lifecycleEvent2) {
            Function2 binaryFunction = this.block;
            Mutex mutex = this.stateFlow;
            valueHolder.value = ComposeUtilsKt.createLazyOrEagerDefault(this.scope, null, null, new DraftSaveAction(mutex, binaryFunction, null, (byte) 7), 3);
            // Returning here means that when startEvent is ON_DESTROY, the destroy emit below is
            // skipped.
            return;
        } else if (lifecycleEvent == this.stopEvent) {
            JobKey jobKey = (JobKey) valueHolder.value;
            if (jobKey != null) {
                jobKey.cancel(null);
            }
            // Clearing after the cancel means a repeated stopEvent finds null and cancels nothing.
            valueHolder.value = null;
        }
        // This check sits outside the else chain, so when stopEvent is ON_DESTROY the job is
        // cancelled first and the emit then follows.
        if (lifecycleEvent == LifecycleEvent.ON_DESTROY) {
            this.destroyCallback.emit(Unit.INSTANCE);
        }
    }
}
