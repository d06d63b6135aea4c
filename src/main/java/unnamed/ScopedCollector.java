/*
 * Turns group callbacks into work launched on the given coroutine scope. Release launches a kind-8
 * RetryAction. Adding or removing an event launches a FloatEmitter tagged 0 or 1. All three pass
 * through createLazyOrEagerDefault with flag 3. Initialization instead runs the handle action
 * directly.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public final class ScopedCollector extends CloseableGroup {
    public final CoroutineScope scope;
    public final Session3 callback;
    public final Action handle;

    public ScopedCollector(CoroutineScope scope, Session3 callback, Action handle) {
        super(true);
        this.scope = scope;
        this.callback = callback;
        this.handle = handle;
    }

    @Override
    public final void onRelease() {
        RetryAction retry = new RetryAction(this, null, (byte) 8);
        ComposeUtilsKt.createLazyOrEagerDefault(scope, null, null, retry, 3);
    }

    @Override
    public final void onInitialize() {
        // Unlike the other callbacks, this one does its work synchronously on the calling thread
        // with no coroutine.
        this.handle.perform();
    }

    @Override
    public final void onAdded(Event event) {
        FloatEmitter emitter = new FloatEmitter(this, event, null, (byte) 0);
        ComposeUtilsKt.createLazyOrEagerDefault(scope, null, null, emitter, 3);
    }

    @Override
    public final void onRemoved(Event event) {
        FloatEmitter emitter = new FloatEmitter(this, event, null, (byte) 1);
        // The same event type as onAdded is distinguished only by the byte tag 1.
        ComposeUtilsKt.createLazyOrEagerDefault(scope, null, null, emitter, 3);
    }
}
