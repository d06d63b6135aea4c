package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Closes a SessionPool's session [id] with the manager once the pool is closed (kind 3, the only kind). */
class ManagerTask(
    private val manager: TsnetManager,
    private val id: Long,
    private val key: Any?,
    completion: Continuation<Any?>?,
    kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = manager.closeSession(id, key)
}
