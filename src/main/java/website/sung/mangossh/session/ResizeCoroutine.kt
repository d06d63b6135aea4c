/*
 * Applies a new terminal size to the session held by `owner`, choosing the path from
 * `owner.state`. Ordinal 0 sends a resize request through the session channel and may suspend.
 * Ordinal 1 resizes the native PTY of the alternate session directly. `invoke` builds a fresh
 * coroutine, stores the columns and rows on it and starts it.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")
package website.sung.mangossh.session

import unnamed.SessionRuntime
import kotlin.coroutines.intrinsics.CoroutineSingletons
import unnamed.ErrorReporter
import kotlin.coroutines.Continuation
import unnamed.Logger3
import kotlin.coroutines.jvm.internal.SuspendLambda
import unnamed.resizeRequest
import unnamed.ResultKt.throwOnFailure

class ResizeCoroutine(val owner: SessionRuntime, completion: Continuation<Any?>?) : SuspendLambda(3, completion), Function3<Any?, Any?, Any?, Any?> {
    var started: Boolean = false
    /**
     * The size is kept in fields so that it is still available after the coroutine suspends.
     */
    var columns: Int = 0
    var rows: Int = 0

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val columns = (p1 as Number).toInt()
        val rows = (p2 as Number).toInt()
        val continuation = p3 as Continuation<Any?>
        val coroutine = ResizeCoroutine(owner, continuation)
        coroutine.columns = columns
        coroutine.rows = rows
        return coroutine.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(kResult: Result<Any?>): Any? {
        val result: Any? = kResult.value
        val columns = this.columns
        val rows = this.rows
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        if (started) {
            if (!started) {
                Logger3.error("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            throwOnFailure(result)
            // The Boolean outcome of the resize is read but not used, and the call always ends
            // with Unit.
            val resized = result as Boolean
            return Unit
        }
        throwOnFailure(result)
        val ordinal = owner.state.ordinal
        if (ordinal != 0) {
            // Any ordinal other than 0 or 1 is reported through `noWhenBranchMatched` and yields
            // null.
            if (ordinal != 1) {
                ErrorReporter.noWhenBranchMatched()
                return null
            }
            val moshSession = owner.moshSession
            if (moshSession != null) {
                // Only this path checks the size. For example, 0 columns logs a warning and
                // returns null.
                if (columns <= 0 || rows <= 0) {
                    Logger3.warn("Terminal dimensions must be positive")
                    return null
                }
                // If the session is already closed, the resize is skipped without any error.
                if (!moshSession.closed.get()) {
                    MoshPtyNative.INSTANCE.resize(moshSession.descriptor.getFd(), columns, rows)
                    return Unit
                }
                return Unit
            }
            return Unit
        }
        val channel = owner.sessionChannel
        // With no channel, nothing is sent and the call returns Unit.
        if (channel != null) {
            this.columns = columns
            this.rows = rows
            // The size and the flag are saved before the suspending call, so the resumed pass
            // finds them.
            this.started = true
            val session = channel.session
            val outcome = session.resizePty(this, resizeRequest(columns, rows, session, null))
            if (outcome == suspended) return suspended
            val resized = outcome as Boolean
        }
        return Unit
    }

}
