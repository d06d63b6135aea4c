package unnamed;

/** Work whose coroutine has nothing left to do. */
public class PendingWork {
}
