package unnamed

// Names DisposableRegistry uses for types that exist under other names.

/** An event's pointer changes, keyed by pointer id, as Compose keeps them. */
typealias SparseArray = androidx.collection.LongSparseArray<Any?>

/** The coroutine frame of [DisposableRegistry.cancelAll]. */
typealias CancelAllContinuation = IteratorContinuation

/** Runs a registered task. */
fun <R> (() -> R).run(): R = invoke()
