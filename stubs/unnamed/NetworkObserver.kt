// Stand-in for NetworkObserver (outside code): a flow as NetworkHelper's merged roles implement it: collecting into a collector, the continuation passed by hand.
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

interface NetworkObserver {
    fun enqueue(sy: FlowCollector<Any?>, ob: Continuation<Any?>): Any
}
