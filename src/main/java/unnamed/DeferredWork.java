package unnamed;

/** Deferred work whose coroutine has nothing left to do. */
public class DeferredWork {
}
