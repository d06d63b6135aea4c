package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * A suspending block run with a coroutine scope as receiver (as runBlocking runs it); [kind] picks
 * the block. Kind 9 runs the read [second] (a [ReadCoroutine]) in the scope of the session channel
 * [first], so closing the channel ends a waiting read, which then gives null (end of data).
 */
class TerminalCoroutine(val first: Any?, val second: Any?, val completion: Continuation<Any?>?, val kind: Byte) :
    Function2<CoroutineScope, Continuation<Any?>, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? = when (kind.toInt()) {
        9 -> suspend {
            val channel = first as SessionChannel
            val read = second as Function1<Continuation<Any?>, Any?>
            try {
                channel.scope.async { suspendCoroutineUninterceptedOrReturn<Any?> { read(it) } }.await()
            } catch (e: CancellationException) {
                null
            }
        }.startCoroutineUninterceptedOrReturn(continuation)
        else -> throw IllegalStateException("TerminalCoroutine kind $kind is not written")
    }
}
