package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withTimeoutOrNull

class KexManager(
    @JvmField val host: String,
    @JvmField val username: String,
    @JvmField val password: String,
    @JvmField val port: Int,
    @JvmField val retryCount: Int,
    @JvmField val protocolFlags: Byte,
    @JvmField val strictHostKeyChecking: Boolean,
    @JvmField val clientVersion: String,
    @JvmField val sessionId: String,
    @JvmField val kexContext: KexContext,
    @JvmField val scope: CoroutineScope,
    @JvmField val channel: ChannelImpl,
) {
    @JvmField var sessionKeys: SessionKeys? = null
    @JvmField var inboundCompressor: Compressor? = null
    @JvmField var outboundCompressor: Compressor? = null
    @JvmField var keysActive = false
    @JvmField var status = 0

    // Completed elsewhere once the handshake has an outcome; only set while a handshake runs
    @Volatile
    @JvmField
    var handshakeResult: Callback<ConnectResult>? = null

    // Handshake timeout in milliseconds
    @JvmField var handshakeTimeoutMs = 0
    @JvmField var lastMessageCode: Short = 0

    suspend fun performHandshake(): ConnectResult {
        val startTime = System.nanoTime()
        LOG.debug("SSH handshake started")
        val result = Callback<ConnectResult>()
        handshakeResult = result

        try {
            return try {
                ConnectionEvents.record(ConnectionEvent.CONNECTING, host)
                dispatchCommand("Connect") { it.openSocket() }

                // The reader job is cancelled whether or not it delivered a version
                val versionReader = scope.async { readServerVersion() }
                val version: ServerVersion = try {
                    versionReader.await()
                } finally {
                    versionReader.cancel()
                }
                dispatchCommand("ReceiveVersion") { it.receiveVersion(version) }

                startKeyExchange()

                // A timeout of 0 waits for the outcome without limit
                val timeout: Long = handshakeTimeoutMs.toLong()
                if (timeout == 0L) {
                    result.await()
                } else {
                    // On timeout this yields null rather than throwing, so the result becomes a
                    // ConnectFailure.
                    withTimeoutOrNull(timeout) { result.await() }
                        ?: ConnectFailure(Exception("Connection timed out"))
                }
            } catch (e: CancellationException) {
                // Cancellation is caught ahead of the generic Exception handler so it is never
                // turned into a ConnectFailure; resources are shut down and the cancellation is
                // rethrown.
                shutdown()
                throw e
            } catch (e: DisconnectException) {
                Disconnected(e.reason)
            } catch (e: SshProtocolException) {
                val message = e.message
                // Algorithm mismatches are tested first, by message prefix; any other protocol
                // error becomes a ProtocolFailure, with only the default message differing for
                // host key errors.
                if (message != null && message.startsWith("No matching") ||
                    e.message?.startsWith("No KEX") == true ||
                    e.message?.startsWith("Unknown KEX") == true
                ) {
                    AlgorithmMismatch(e.message ?: "Algorithm mismatch")
                } else if (e.message?.contains("host key", ignoreCase = true) == true) {
                    ProtocolFailure(e.message ?: "Host key error", e)
                } else {
                    ProtocolFailure(e.message ?: "Protocol error", e)
                }
            } catch (e: Exception) {
                ConnectFailure(e)
            }
        } finally {
            // Cleared on every exit path, including cancellation and timeout, so no stale callback
            // outlives the handshake.
            handshakeResult = null
            // Nanoseconds to milliseconds, e.g. 2,500,000,000 ns gives 2500 ms.
            LOG.info((System.nanoTime() - startTime) / 1000000L, "SSH handshake finished after {} ms")
        }
    }

    /**
     * Keys are destroyed before the reference is dropped; calling with no keys is harmless.
     */
    fun reset() {
        val keys = sessionKeys
        keys?.destroy()

        sessionKeys = null
        inboundCompressor = null
        outboundCompressor = null
        keysActive = false
    }

    /**
     * Failures are logged and rethrown, so performHandshake's handlers map them to a result.
     */
    suspend fun dispatchCommand(command: String, block: suspend (KexManager) -> Unit) {
        LOG.debug("Dispatching command: $command")
        try {
            // Status is passed as a lambda, so its current value is read on each call.
            channel.execute({ status }) { block(this@KexManager) }
        } catch (e: Exception) {
            LOG.error("State machine failed to process command: $command", e)
            throw e
        }
    }

    companion object {
        @JvmField
        val LOG: Log = LogFactory.forClass(KexManager::class.java)
    }
}
