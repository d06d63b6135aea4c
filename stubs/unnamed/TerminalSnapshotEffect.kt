// Stand-in for TerminalSnapshotEffect (outside code): the terminal library's effect behind rememberTerminalState: while it runs, every snapshot the terminal publishes goes into the remembered screen state.
package unnamed

import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class TerminalSnapshotEffect(
    val owner: LifecycleOwner?,
    val terminal: org.connectbot.terminal.a,
    val screen: TerminalScreen,
    val completion: Continuation<Any?>?,
    val kind: Byte,
) : Function2<CoroutineScope, Continuation<Any?>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? = suspend {
        terminal.F.f.collect { snapshot ->
            if (snapshot != null) {
                screen.bufferState.setValue(snapshot)
            }
        }
    }.startCoroutineUninterceptedOrReturn(continuation)
}
