// Stand-in for InteractionSink (outside code): Compose's mutable interaction source as a coroutine body calls it, the continuation passed by hand: emitting one interaction.
package unnamed

import kotlin.coroutines.Continuation

interface InteractionSink {
    fun emit(interaction: Any?, continuation: Continuation<Any?>): Any?
}
