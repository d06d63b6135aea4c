// Stand-in for GestureRunner (outside code): the Compose node that runs gesture work items, suspending until each is done.
package unnamed

import kotlin.coroutines.Continuation

interface GestureRunner {
    fun process(input: GestureInput, continuation: Continuation<Any?>): Any?
}
