package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import website.sung.mangossh.R

/**
 * Coroutine bodies of the view model that ActionHandler launches, chosen by kind: 24 starts the
 * embedded tsnet node's browser login for hostname [text]; 26 keeps the tsnet device list fresh
 * while device browsing stays on, holding its job in tsnetSnapshotJob meanwhile.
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
            24 -> try {
                // Without an auth key the node starts the browser login.
                viewModel.tsnetManager.startWithAuthKey(CharArray(0), requireNotNull(normalizeHostname(requireNotNull(text))))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                viewModel.showMessage(R.string.embedded_tsnet_browser_start_failed)
            }

            26 -> {
                // A loop already running keeps the list fresh; a second one would only repeat it.
                if (!viewModel.tsnetSnapshotJob.compareAndSet(null, coroutineContext[Job])) return
                try {
                    coroutineScope {
                        val loop = launch { viewModel.tsnetManager.runSnapshotLoop() }
                        viewModel.tsnetDeviceBrowsing.first { !it }
                        loop.cancel()
                    }
                } finally {
                    viewModel.tsnetSnapshotJob.value = null
                }
            }

            else -> throw IllegalStateException("TaskContinuation kind $kind")
        }
    }
}
