// Stand-in for kotlin (outside code): CoroutineContext under another renamed name (a context or one of its elements).
package unnamed;

public interface ContextElementRef extends kotlin.coroutines.CoroutineContext {
}
