package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import androidx.compose.ui.input.pointer.AwaitPointerEventScope as SuspendingProvider
import androidx.compose.ui.input.pointer.PointerEventPass as Phase
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException as EventTimeoutException
import kotlinx.coroutines.flow.MutableStateFlow as stateOf

/**
 * Reads the first pointer event and continues only when its type is 1 or 3. It then runs a phase
 * task within the configured timeout. If that limit expires, it starts a follow-up task
 * undispatched in the given scope and consumes the release event. The shared flag is reset to
 * false however the attempt ends.
 */
suspend fun SuspendingProvider.runTimedRequest(scope: CoroutineScope, target: PressTarget) {
    val state = stateOf(false)
    val timeout = configuration().timeoutMillis()
    val phase = Phase.Initial

    val first = awaitFirst(false)
    if (first.type.toInt() != 1 && first.type.toInt() != 3) {
        return
    }

    try {
        try {
            withTimeLimit(timeout, PhaseTask(phase, null, 0))
        } catch (e: EventTimeoutException) {
            // The time limit ran out: start the follow-up task, then wait for the release.
            scope.launch(start = CoroutineStart.UNDISPATCHED, block = StateTask(state, target, null, 1))
            awaitRelease(phase)?.consume()
        }
    } finally {
        state.value = false
    }
}
