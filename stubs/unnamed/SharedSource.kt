// Stand-in for SharedSource (outside code): a shared flow that takes a collecting request, the continuation passed by hand.
package unnamed

import kotlin.coroutines.Continuation

interface SharedSource {
    fun enqueue(task: RequestTask, continuation: Continuation<Any?>): Any?
}
