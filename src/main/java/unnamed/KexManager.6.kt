package unnamed

import java.nio.ByteBuffer
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

// Opens direct-tcpip and session channels, sends keepalive requests, and runs public-key
// authentication.
class KexManager(
    val dispatcher: CoroutineDispatcher,
    val commandQueue: CommandQueue,
    val channels: ChannelTable,
) {
    companion object {
        val LOG = xw1.b(KexManager::class.java)
    }

    // Selects the channel-level ping instead of the SSH keepalive request
    @Volatile
    var closed = false

    @Volatile
    var allowedAuthMethods: Set<String>? = null

    val nextChannelId = AtomicLong()

    // ═══════════════════════════════════════════════════════════════════════════
    // Direct TCP/IP Channel Operations
    // ═══════════════════════════════════════════════════════════════════════════

    /**
     * Opens a direct-tcpip channel for local port forwarding.
     */
    suspend fun openDirectChannel(
        host: String,
        port: Int,
        originHost: String,
        originPort: Int,
        initialWindowSize: Int,
        maxPacketSize: Int,
    ): DirectChannel {
        val localChannelId = nextSequenceNumber()
        LOG.i("Opening direct-tcpip channel to $host:$port (local=$localChannelId)")

        val deferred = CompletableDeferred<DirectChannel>()
        val channel = newChannelQueue(ChannelState.OPENING)

        // Build channel open message for direct-tcpip
        val mergeResult = TwoSegmentWriter(null)
        mergeResult.first = host.toByteArray(Charsets.UTF_8).toSshBytes()
        mergeResult.partial = true
        mergeResult.firstCount = port
        mergeResult.second = originHost.toByteArray(Charsets.UTF_8).toSshBytes()
        mergeResult.secondCount = originPort
        mergeResult.partial = false

        val openRequest = ChannelOpenBuilder(null)
        openRequest.type = "direct-tcpip".toSshName()
        openRequest.senderChannel = localChannelId
        openRequest.windowSize = initialWindowSize
        openRequest.maxPacketSize = maxPacketSize
        openRequest.wantReply = true
        openRequest.data = mergeResult
        openRequest.finish()

        // Set when the channel could not be registered and the open request was never sent
        var abandoned = false
        try {
            // Registration and send share one queued action, so the open request goes out only
            // after an entry for its id is in the table.
            commandQueue.runWhen(this::localCommandsReady, {
                if (channels.register(localChannelId, deferred, channel, initialWindowSize, maxPacketSize)) {
                    sendPacket(openRequest)
                } else {
                    abandoned = true
                }
            }, 1)

            // Await channel confirmation
            return deferred.await()
        } catch (e: Throwable) {
            // Cleanup runs only while the command queue has no close cause. NonCancellable lets
            // the release finish even when cancellation brought us here.
            if (commandQueue.closeCause == null) {
                withContext(NonCancellable) {
                    // When abandoned, no entry was registered, so only the deferred is cancelled.
                    // Otherwise the entry is released by both its id and this deferred.
                    if (abandoned) deferred.cancel() else channels.release(localChannelId, deferred)
                }
            }
            throw e
        }
    }

    /**
     * Opens a session channel for interactive shell or command execution.
     */
    suspend fun openSessionChannel(
        initialWindowSize: Int,
        maxPacketSize: Int,
        interactive: Boolean,
    ): SessionChannel? {
        val localChannelId = nextSequenceNumber()
        LOG.i("Opening session channel (local=$localChannelId)")

        val deferred = CompletableDeferred<ChannelOpenConfirmation>()
        var sessionRef: SessionChannel? = null
        var abandoned = false
        val channel = newChannelQueue(ChannelState.OPENING)

        try {
            commandQueue.runWhen(this::localCommandsReady, {
                if (channels.register(localChannelId, deferred, channel, initialWindowSize, maxPacketSize)) {
                    sessionRef = openSession(localChannelId, channel, interactive)
                } else {
                    abandoned = true
                }
            }, 1)
        } catch (e: Throwable) {
            // If the first phase fails, undo only what was done. An abandoned open cancels the
            // deferred and closes any session already built. A registered open is released, and
            // its channel state is closed through its queue if the table still held it.
            if (abandoned) {
                deferred.cancel()
                sessionRef?.close()
            } else {
                val entry = channels.release(localChannelId, deferred)
                if (entry != null) {
                    entry.queue.sendAndAwait(SendSignal { state -> state.close() })
                }
            }
            throw e
        }

        // Second phase: registration is done, so a failed or cancelled confirmation wait gets the
        // same cleanup.
        try {
            deferred.await()
        } catch (e: Throwable) {
            if (abandoned) {
                deferred.cancel()
                sessionRef?.close()
            } else {
                val entry = channels.release(localChannelId, deferred)
                if (entry != null) {
                    entry.queue.sendAndAwait(SendSignal { state -> state.close() })
                }
            }
            throw e
        }
        return sessionRef
    }

    suspend fun keepAlive(): Any {
        if (!closed) {
            val start = System.nanoTime()
            // Send SSH-level keepalive request
            val request = GlobalRequestMessage(null)
            request.name = "keepalive@openssh.com".toSshName()
            request.wantReply = 1
            val entry = KeepAliveEntry(null)
            entry.wantReply = false
            request.hasData = true
            request.data = entry
            request.finish()
            val deferred = CompletableDeferred<Any>()
            try {
                commandQueue.runWhen(this::localCommandsReady, { sendGlobalRequest(request, deferred) }, 1)
                deferred.await()
                // Elapsed time includes building the request and waiting in the command queue, not
                // just the round trip.
                return ElapsedResult(System.nanoTime() - start)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                return ElapsedError(e)
            }
        }
        // Send a channel-level ping
        val pingChannelId = nextChannelId.getAndIncrement()
        // The ping id is written big-endian into 8 bytes, e.g. id 5 gives 00 00 00 00 00 00 00 05.
        val pingPayload = ByteBuffer.allocate(8).putLong(pingChannelId).array()
        val deferred = CompletableDeferred<Any>()
        val handler: suspend () -> Unit = { completePing(pingChannelId, deferred) }
        try {
            commandQueue.runWhen(this::localCommandsReady, {
                sendPing(pingChannelId, pingPayload, deferred, handler)
            }, 1)
            return deferred.await()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return ElapsedError(e)
        } finally {
            // The handler is removed on every exit, including cancellation, and on the given
            // dispatcher.
            withContext(NonCancellable + dispatcher) { removePingHandler(pingChannelId) }
        }
    }

    suspend fun authenticatePublicKey(
        user: String,
        identity: Identity,
        listener: AuthListener,
        session: AuthSession,
    ): Any? {
        val preferred = negotiateHostKeyAlgorithm(identity)
        if (preferred == null) {
            // No usable key algorithm means nothing is sent. The failure reports the last allowed
            // methods, or just "publickey" when none are known.
            return AuthFailure(allowedAuthMethods ?: setOf("publickey"), false)
        }
        sendAuthRequest(user, "publickey") { identity.publicKeyBlob(preferred) }
        return processAuthStep(session, listener)
    }
}
