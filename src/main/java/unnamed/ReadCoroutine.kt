package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.ReceiveChannel

/**
 * A suspending read handed around as an object (Java callers pass the continuation by hand);
 * [kind] picks the read. Kind 3 takes the next chunk from the channel [source], or null once that
 * channel is closed.
 */
class ReadCoroutine(val source: Any?, val completion: Continuation<Any?>?, val kind: Byte) :
    Function1<Continuation<Any?>, Any?> {

    override fun invoke(continuation: Continuation<Any?>): Any? = when (kind.toInt()) {
        3 -> suspend { (source as ReceiveChannel<*>).receiveCatching().getOrNull() }
            .startCoroutineUninterceptedOrReturn(continuation)
        else -> throw IllegalStateException("ReadCoroutine kind $kind is not written")
    }
}
