package unnamed;

/** The lock a SpanState's offset is guarded by: each span state has its own, and its monitor is the lock. */
public final class StateLock {
}
