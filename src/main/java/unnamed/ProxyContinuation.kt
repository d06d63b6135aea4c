package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

/**
 * Builds a coroutine block that suspends until [task] has completed.
 */
internal fun awaitCompletion(task: CompletableDeferred<Any?>): suspend CoroutineScope.() -> Unit = { task.await() }
