// Stand-in for StateTask (outside code): the Material 3 tooltip gesture's launch once a press outlasts the long-press timeout: the press is marked long and the tooltip shown.
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class StateTask(
    private val longPress: MutableStateFlow<Boolean>,
    private val target: PressTarget,
    completion: Continuation<Any?>?,
    val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        longPress.value = true
        target.show()
    }
}
