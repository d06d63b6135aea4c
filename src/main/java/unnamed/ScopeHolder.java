/*
 * A CoroutineScope that returns the context passed to its constructor; the ScopeParent argument is
 * accepted but not kept.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class ScopeHolder implements CoroutineScope {
    public final CoroutineContext context;

    public ScopeHolder(ScopeParent ctx, CoroutineContext coroutineContextRef) {
        // getClass throws NullPointerException for a null context, so a scope is never built
        // around null.
        coroutineContextRef.getClass();
        this.context = coroutineContextRef;
    }

    @Override // unnamed.CoroutineScope
    public final CoroutineContext getCoroutineContext() {
        return this.context;
    }
}
