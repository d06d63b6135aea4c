package unnamed

import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.select
import org.slf4j.Logger

class TunnelChannel(
    val scope: CoroutineScope,
    val channel: Channel,
    val tcpToSsh: Pipe,
    val sshToTcp: Pipe,
    val cancelChannel: () -> Unit,
    val cancelTcp: () -> Unit,
    val onError: (Throwable?) -> Unit
) {
    var job: Job? = null

    fun cancel() {
        if (job != null) job!!.cancel()
        cancelChannel()
        val cause = IOException("Channel was cancelled")
        // Interrupting the pipe lets a pump waiting in copyFrom end, not just the job.
        tcpToSsh.interruptRead(cause)
        // close() suspends and cancel() does not, so it runs in a new coroutine.
        scope.launch { channel.close() }
    }

    // Suspends until any of the given jobs completes, then cancels all of them.
    suspend fun linkChannels(jobs: Array<Job>) {
        try {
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
        // Each step has its own try so that one failure does not skip the later closes.
        try {
            sshToTcp.flushAndClose()
        } catch (e: java.lang.Exception) {
        }
        try {
            tcpToSsh.interruptRead(java.io.IOException("Channel was cancelled"))
        } catch (e: java.lang.Exception) {
        }
        try {
            channel.close()
        } catch (e: java.lang.Exception) {
        }
    }

    suspend fun pumpSshToTcp() {
        try {
            val source = channel.incoming.iterator()
            while (source.hasNext()) {
                val data: ByteArray = source.next()
                sshToTcp.writeBlocking(data, data.size)
                sshToTcp.commitMaybe()
                cancelTcp()
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so the pump still stops when linkChannels or cancel()
            // cancels it. Any other failure is only logged and ends this direction.
            if (e is CancellationException) throw e
            LOG.s("SSH\u2192TCP ended: " + e.message)
        }
    }

    suspend fun pumpTcpToSsh() {
        val buf = ByteArray(32768)
        try {
            while (!tcpToSsh.isClosed) {
                val n = tcpToSsh.copyFrom(buf, buf.size)
                if (n == -1) break
                if (n > 0) {
                    // Copied because buf is reused by the next read.
                    channel.dataBlocking(java.util.Arrays.copyOf(buf, n))
                    cancelTcp()
                }
            }
            // Reached only on end of stream or a closed pipe, not after an exception.
            channel.writeFinish()
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            LOG.s("TCP\u2192SSH ended: " + e.message)
        }
    }

    fun start() {
        this.job = scope.launch {
            // Whichever pump finishes first makes linkChannels cancel the other. closeChannels
            // runs only after that. Both pumps are children of this job, so cancel() stops them
            // too.
            linkChannels(arrayOf(launch { pumpSshToTcp() }, launch { pumpTcpToSsh() }))
            closeChannels()
        }
    }

    companion object {
        val LOG: Logger = xw1.b(TunnelChannel::class.java)
    }
}
