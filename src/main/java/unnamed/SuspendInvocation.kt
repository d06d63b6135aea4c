/*
 * Invokes a suspend function with arguments unpacked by kind and emits its result.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any?>.runSuspendInvocation(kind: Byte, function: Any, arguments: Any?) {
    // Kind 0 passes the arguments as one value, kinds 1 and 2 spread an array into three or five
    // parameters, and any other kind spreads it into two.
    when (kind.toInt()) {
        0 -> emit((function as suspend (Any?) -> Any?).invoke(arguments))
        1 -> {
            val values = arguments as Array<*>
            emit((function as suspend (Any?, Any?, Any?) -> Any?).invoke(values[0], values[1], values[2]))
        }
        2 -> {
            val values = arguments as Array<*>
            emit((function as suspend (Any?, Any?, Any?, Any?, Any?) -> Any?).invoke(values[0], values[1], values[2], values[3], values[4]))
        }
        else -> {
            val values = arguments as Array<*>
            emit((function as suspend (Any?, Any?) -> Any?).invoke(values[0], values[1]))
        }
    }
}
