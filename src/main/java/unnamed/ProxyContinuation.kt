package unnamed

/**
 * Builds a coroutine block that suspends until [task] has completed.
 */
internal fun awaitCompletion(task: s50): suspend jd0.() -> Unit = { task.D() }
