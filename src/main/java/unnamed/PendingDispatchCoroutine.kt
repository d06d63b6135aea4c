/*
 * Runs a PendingSession and then dispatches one entry through its key-exchange reader, as a
 * one-argument suspend lambda. label records progress: 0 runs session.run, 1 fetches nextEntry and
 * may dispatch, and 2 follows a dispatch. When the lambda completes without a failure, closed2 is
 * set to true, whether or not anything was dispatched.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class PendingDispatchCoroutine(val session: PendingSession, completion: Continuation<Any?>?) :
    SuspendLambda(1, completion), Function1<Any?, Any?> {
    var label: Byte = 0

    override fun invoke(p1: Any?): Any? =
        (create(p1 as Continuation<*>) as PendingDispatchCoroutine).invokeSuspend(Result.success(Unit))

    override fun create(completion: Continuation<*>): Continuation<Unit> =
        PendingDispatchCoroutine(session, completion as Continuation<Any?>)

    override fun invokeSuspend(kResult: Result<Any?>): Any? {
        val result: Any? = kResult.value
        val unit = Unit
        val session1 = session
        when (label.toInt()) {
            0 -> {
                ResultKt.throwOnFailure(result)
                // label is set before run, so a resume lands in case 1 and continues to nextEntry.
                label = 1
                if (session1.run(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> ResultKt.throwOnFailure(result)
            2 -> {
                ResultKt.throwOnFailure(result)
                session1.closed2 = true
                return unit
            }
            else -> {
                Logger3.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // A null entry or a null keyExchange skips the dispatch and goes straight to setting
        // closed2.
        val entry = session1.nextEntry()
        if (entry != null) {
            val phrase = entry.first as String
            val availableWindow = (entry.second as EntryRecord).size
            val reader = session1.keyExchange
            if (reader != null) {
                // With label 2, a resume after dispatch only sets closed2 and returns Unit.
                label = 2
                val sent = (reader as DefaultKeyExchangeReader).dispatch(phrase, availableWindow, this)
                    .let { if (it === COROUTINE_SUSPENDED) it else unit }
                if (sent === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
        }
        session1.closed2 = true
        return unit
    }

}
