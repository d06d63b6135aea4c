package unnamed;

public final class ScopeHolder implements CoroutineScope {
    public final CoroutineContextRef context;

    /**
     * `ctx` is unused. A null context throws at once.
     */
    public ScopeHolder(ScopeParent ctx, CoroutineContextRef coroutineContextRef) {
        coroutineContextRef.getClass();
        this.context = coroutineContextRef;
    }

    @Override // unnamed.CoroutineScope
    public final CoroutineContextRef getContext() {
        return this.context;
    }
}
