package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine bodies of the view model that ActionHandler launches, chosen by kind: 24 starts the
 * embedded tsnet node's browser login at the control server [text]; 26 keeps the node up and its
 * device list fresh while device browsing stays on.
 */
class TaskContinuation(
    @JvmField val viewModel: SessionViewModel,
    @JvmField val text: String?,
    continuation: Continuation<*>?,
    @JvmField val kind: Byte,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    constructor(viewModel: SessionViewModel, continuation: Continuation<*>?, kind: Byte) : this(viewModel, null, continuation, kind)

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val body: suspend () -> Unit = { run() }
        return body.startCoroutineUninterceptedOrReturn(continuation)
    }

    private suspend fun run() {
        when (kind.toInt()) {
            24 -> viewModel.startTsnetBrowserSignIn(requireNotNull(text))

            26 -> viewModel.browseTsnetDevices()

            else -> throw IllegalStateException("TaskContinuation kind $kind")
        }
    }
}
