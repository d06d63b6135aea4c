/*
 * Reads inbound SSH packets for a session until the coroutine is cancelled or reading fails, then
 * tears the session down. A disconnect error or a non-retryable error first gets a best-effort
 * disconnect message, and then the session is shut down. The error is reported to any pending
 * handshake, and the session's end-of-loop hook always runs last.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import java.util.concurrent.CancellationException

class PacketLoop(private val session:SshSession) {
    suspend fun CoroutineScope.runPacketLoop() {
        var failure: Exception? = null

        try {
            while (isActive) {
                SshSession.LOG.debug("Packet loop: waiting for next packet")
                session.connectionState.readPackets()
            }
        } catch (cancelled: CancellationException) {
            SshSession.LOG.debug("Packet loop cancelled")
        } catch (error: Exception) {
            // A retryable RetryableException sends no disconnect, but the finally block still
            // shuts the session down.
            if (error is RetryableException || error is SshDisconnectException) {
                try {
                    if (error is SshDisconnectException) {
                        // The timeout keeps a stalled peer from hanging teardown.
                        withTimeout(session.disconnectTimeout) {
                            session.sendDisconnect(error)
                        }
                    } else if (error is RetryableException && !error.retryable) {
                        // terminate session with protocol error
                        (error.message ?: "Unexpected SSH packet").also { session.disconnectWithError(it) }
                    }
                } catch (sendError: Exception) {
                    SshSession.LOG.warn("Failed to send error disconnect", sendError)
                } finally {
                    // These flags are cleared even when sending the disconnect failed.
                    session.isRunning = false
                    session.isReady = false
                    session.shutdown()
                }
            }
            val cause = unwrapParseFailure(error)
            // Only non-SshException errors with an unwrapped cause are re-wrapped; SSH errors keep
            // their own type.
            val reported = if (error !is SshException && cause != null) MalformedPacketException("Malformed SSH packet", cause) else error
            session.handshakeJob?.completeExceptionally(reported)
            // The handshake is cleared so it cannot be completed a second time.
            session.handshakeJob = null
            val channels = session.channelManager.snapshot()
            // Open channels make the end unexpected, so it is logged as an error.
            if (channels.any { it.isOpen() }) {
                SshSession.LOG.error("Packet loop ended unexpectedly", reported)
            } else {
                SshSession.LOG.debug("Packet loop ended (all channels closed)")
            }
            failure = reported
        } finally {
            // On cancellation `failure` stays null, so the hook gets null plus this generic error.
            val terminationError=failure?:Exception("Packet loop terminated")

            // cleanup has to run even when the loop was cancelled
            withContext(NonCancellable) {
                session.onPacketLoopEnded(failure, terminationError)
            }
        }
    }
}
