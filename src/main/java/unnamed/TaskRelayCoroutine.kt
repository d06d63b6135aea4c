/*
 * Coroutine body that sends one RelayRequest, built from the shortcut list, to the error handler's
 * channel. The kind value, copied into each new instance by create, chooses which of the four
 * request kinds, 0 to 3, is sent. The started flag records that the send has been issued, so a
 * resume after a suspended send only checks the result and returns.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class TaskRelayCoroutine(
    @JvmField val handler: ErrorHandler,
    @JvmField val shortcuts: ShortcutList,
    continuation: Continuation<*>?,
    @JvmField val kind: Byte
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    @JvmField
    var started: Boolean = false

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<Any>) as TaskRelayCoroutine)
            .invokeSuspend(Result.success(Unit))
    }

    override fun create(
        value: Any?,
        continuation: Continuation<*>,
    ): Continuation<Unit> {
        // Any kind outside 0 to 2 becomes 3, both here and when the request is built.
        return when (kind.toInt()) {
            0 -> TaskRelayCoroutine(handler, shortcuts, continuation, 0)
            1 -> TaskRelayCoroutine(handler, shortcuts, continuation, 1)
            2 -> TaskRelayCoroutine(handler, shortcuts, continuation, 2)
            else -> TaskRelayCoroutine(handler, shortcuts, continuation, 3)
        }
    }

    override fun invokeSuspend(kResult: Result<Any?>): Any? {
        val result: Any? = kResult.value
        if (started) {
            Results.throwOnFailure(result)
            return Unit
        }
        Results.throwOnFailure(result)
        val channel = handler.channel
        val relayRequest = when (kind.toInt()) {
            0 -> RelayRequest(shortcuts, 0)
            1 -> RelayRequest(shortcuts, 1)
            2 -> RelayRequest(shortcuts, 2)
            else -> RelayRequest(shortcuts, 3)
        }
        // The flag is set before sending, because a suspended send resumes through the started
        // branch.
        started = true
        if (RelayChannel.send(channel, relayRequest, this) === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        return Unit
    }
}
