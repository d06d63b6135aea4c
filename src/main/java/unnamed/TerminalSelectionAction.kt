/*
 * Runs one selection gesture as a coroutine. It snapshots position updates from the terminal's
 * state and collects them into a SelectionUpdater anchored at the start point. The started flag
 * separates the first run from the resumption after collection, which only rethrows a failure and
 * finishes.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class TerminalSelectionAction(
    val terminal: org.connectbot.terminal.a,
    val selection: TerminalScreen,
    val startX: Float,
    val startY: Float,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var started: Boolean = false

    /**
     * Builds a fresh copy through create and starts it, so each invocation has its own started
     * flag.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        val scope = value as CoroutineScope
        return (create(scope, completion as Continuation<Any?>) as TerminalSelectionAction).invokeSuspend(Result.success(Unit))
    }


    override fun create(value: Any?, completionRef: Continuation<*>): Continuation<Unit> {
        val completion = completionRef as Continuation<Any?>
        return TerminalSelectionAction(terminal, selection, startX, startY, completion)
    }

    override fun invokeSuspend(kResult: Result<Any?>): Any? {
        val o: Any? = kResult.value
        if (started) {
            ResultChecks.throwOnFailure(o)
        } else {
            ResultChecks.throwOnFailure(o)
            val state = terminal.r
            val positions = Converters.snapshotOf(PositionProvider(selection, state, 18.toByte()))

            val updater = SelectionUpdater(selection, state, startX, startY, null)
            // Set before collecting, so if collection suspends, the resumed call takes the other
            // branch and never starts a second collection.
            started = true
            val result = FlowOps.collectWith(positions, updater, this)
            val suspended = COROUTINE_SUSPENDED
            if (result === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
