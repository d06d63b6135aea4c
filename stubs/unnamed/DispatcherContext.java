// Stand-in for DispatcherContext (outside code): a kotlinx.coroutines dispatcher as the code names it.
package unnamed;

public final class DispatcherContext {
    public final kotlinx.coroutines.CoroutineDispatcher dispatcher;

    public DispatcherContext(kotlinx.coroutines.CoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
