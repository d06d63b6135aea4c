// Stand-in for kotlinx.coroutines' SendChannel.trySend (outside code) as Java calls it: the member's JVM name is mangled, so Java code reaches it here.
package unnamed

import kotlinx.coroutines.channels.SendChannel

object ChannelSend {
    /** Sends without suspending; the result (queued or not) is dropped, as the callers ignore it. */
    @JvmStatic
    fun trySend(channel: SendChannel<Any?>, element: Any?) {
        channel.trySend(element)
    }
}
