/*
 * Bridges an SSH direct channel and a pair of TCP byte channels with two pump coroutines, one per
 * direction. start launches both under one job; when either finishes, linkChannels cancels the
 * other, closeChannels shuts down every side and onClosed is told. cancel tears the same pieces
 * down from outside.
 */
package unnamed

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.cancel
import io.ktor.utils.io.readAvailable
import io.ktor.utils.io.writeFully
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.select
import org.slf4j.Logger

class TunnelChannel(
    val scope: CoroutineScope,
    val channel: DirectChannel,
    val tcpToSsh: ByteReadChannel,
    val sshToTcp: ByteWriteChannel,
    val cancelChannel: () -> Unit,
    val cancelTcp: () -> Unit,
    val onClosed: (TunnelChannel) -> Unit
) {
    /**
     * Set by start; before that, cancel skips job cancellation.
     */
    var job: Job? = null

    fun cancel() {
        if (job != null) job!!.cancel()
        cancelChannel()
        val cause = IOException("Channel was cancelled")
        tcpToSsh.cancel(cause)
        scope.launch { channel.sendClose() }
    }

    // Suspends until any of the given jobs completes, then cancels all of them.
    suspend fun linkChannels(jobs: Array<Job>) {
        try {
            // Either pump completing, normally or after a logged failure, ends the select; the
            // finally block also runs if this coroutine is cancelled, so both pumps get cancelled.
            select<Unit> {
                for (task in jobs) {
                    task.onJoin { }
                }
            }
        } finally {
            for (task in jobs) {
                task.cancel()
            }
        }
    }

    suspend fun closeChannels() {
        cancelChannel()
        // Each close step has its own try so a failure in one does not skip the rest.
        try {
            sshToTcp.flushAndClose()
        } catch (e: java.lang.Exception) {
        }
        try {
            tcpToSsh.cancel(java.io.IOException("Channel was cancelled"))
        } catch (e: java.lang.Exception) {
        }
        try {
            channel.sendClose()
        } catch (e: java.lang.Exception) {
        }
    }

    suspend fun pumpSshToTcp() {
        try {
            val source = channel.incoming.iterator()
            while (source.hasNext()) {
                val data: ByteArray = source.next()
                sshToTcp.writeFully(data, 0, data.size)
                sshToTcp.flush()
                cancelTcp()
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so it propagates; other errors just end this direction.
            if (e is CancellationException) throw e
            LOG.debug("SSH\u2192TCP ended: " + e.message)
        }
    }

    suspend fun pumpTcpToSsh() {
        val buf = ByteArray(32768)
        try {
            while (!tcpToSsh.isClosedForRead) {
                val n = tcpToSsh.readAvailable(buf, 0, buf.size)
                // A value of -1 means the TCP side reached end of input, so the loop falls through
                // to sendEof.
                if (n == -1) break
                if (n > 0) {
                    // Copied because buf is reused by the next read.
                    channel.sendData(java.util.Arrays.copyOf(buf, n))
                    cancelTcp()
                }
            }
            channel.sendEof()
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            LOG.debug("TCP\u2192SSH ended: " + e.message)
        }
    }

    fun start() {
        this.job = scope.launch {
            linkChannels(arrayOf(launch { pumpSshToTcp() }, launch { pumpTcpToSsh() }))
            closeChannels()
            onClosed(this@TunnelChannel)
        }
    }

    companion object {
        val LOG: Logger = xw1.b(TunnelChannel::class.java)
    }
}
