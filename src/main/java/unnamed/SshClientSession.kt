/*
 * Manages one client connection over a transport built from a ServerInfo config, then gates
 * channel, SFTP, port-forwarding and keep-alive operations on it. connect() must succeed and then
 * authenticate() must return AuthSuccess2 before the other operations do any work; until then they
 * return null, an error result or KeepAliveSkipped. The mutable transport, connection and
 * authenticated fields are shared state that disconnect() resets, and the coroutine scope outlives
 * single calls so forwarders can keep running.
 */
package unnamed

import java.net.InetSocketAddress
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class SshClientSession(
    private val config: ServerInfo,
) {
    /**
     * SupervisorJob keeps one failing child, such as a forwarder, from cancelling the reader-wait
     * job or other forwarders launched in this scope.
     */
    private val scope            = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private var transport:        Transport? = null
    var connection:               SshSession?   = null
        private set
    private var connectionJob:    Job?       = null
    var authenticated             = false
        private set
    /**
     * Replays the latest event to each new collector and buffers up to five more before emitters
     * suspend.
     */
    private val mutableEvents     = MutableSharedFlow<Any?>(1, 5)
    val events                    = mutableEvents.asSharedFlow()

    companion object {
        val log: Logger = LoggerFactory.getLogger(SshClientSession::class.java)
    }

    /**
     * Returns the SshSession's own result on success or refusal, and wraps any non-cancellation
     * exception in ConnectFailure; each failure path calls disconnect() so no half-built transport
     * stays stored.
     */
    suspend fun connect(): ConnectResult {
        val cfg = config
        return try {
            log.info("Connecting via transport factory")
            val newTransport  = cfg.session.create()
            transport = newTransport
            val newConnection  = SshSession(
                newTransport,
                cfg.identity,
                cfg.host,
                cfg.user,
                cfg.keyPath,
                cfg.label,
                cfg.fingerprint,
                cfg.port.toLong(),
                cfg.timeout.toLong(),
                cfg.flags.toLong(),
                AuthRequestBuilder(this),
            ).apply {
                keepAliveEnabled    = cfg.compressed
                maxPacketSize       = cfg.retries
                packetLength        = cfg.keepAlive.toInt()
                shortTimeout        = cfg.columns.toInt().toShort()
                minorVersion        = cfg.colorDepth.toInt().toShort()
                compressionAlgorithms = cfg.compressionAlgorithms
            }
            // Stored before connecting so a disconnect() on a failure or cancellation path can
            // reach this connection too.
            connection = newConnection
            val result    = newConnection.connect()
            when (result) {
                is ConnectSuccess -> {
                    connection    = newConnection
                    // Waits on the session's reader job; disconnect() cancels this wait, which by
                    // coroutine rules does not cancel the reader job itself.
                    connectionJob = scope.launch {
                        newConnection.readerJob?.join()
                    }
                    log.info("Successfully connected")
                    result
                }
                else -> {
                    disconnect()
                    log.error("Connection failed: ${result}")
                    result
                }
            }
        } catch (e: CancellationException) {
            // NonCancellable lets the suspending cleanup run inside an already cancelled
            // coroutine; rethrowing keeps the cancellation visible to the caller.
            withContext(NonCancellable) { disconnect() }
            throw e
        } catch (e: Exception) {
            log.error("Connection failed", e)
            disconnect()
            ConnectFailure(e)
        }
    }

    /**
     * Only an AuthSuccess2 result sets the authenticated flag that the channel, SFTP, forwarding
     * and keep-alive methods check; any other result is returned unchanged and leaves the flag as
     * it was.
     */
    suspend fun authenticate(user: String, handler: AuthHandler): Any? {
        val connection = connection ?: run {
            log.error("Not connected - call connect() first")
            return AuthProtocolError("Not connected")
        }

        return try {
            log.info("Authenticating as ${user} via auth handler")
            val result = connection.authenticateWithRetry(user, handler)

            if (result is AuthSuccess2) {
                authenticated = true
                log.info("Auth handler authentication successful")
            } else {
                log.warn("Auth handler authentication failed: $result")
            }
            result
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            log.error("Auth handler authentication error", e)
            AuthProtocolError(e.message ?: "Auth handler error", e)
        }
    }

    /**
     * Returns null when unauthenticated, when the channel cannot be opened, or when sending
     * environment options fails; in that last case sendEnvironment has already closed the channel.
     */
    suspend fun openSession(): Client? {
        val state = connection
        if (state == null || !authenticated) {
            log.error("Not authenticated - call connect() and authenticatePassword() first")
            return null
        }

        return try {
            log.info("Opening session channel")
            val channel = state.openSessionChannel2(state.maxPacketSize, 32768, false) ?: return null
            sendEnvironment(channel)
            channel
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            log.error("Failed to open session channel", e)
            null
        }
    }

    suspend fun openSftp(): Any? {
        val cfg       = config
        val state = connection
        if (state == null || !authenticated) {
            log.error("Not authenticated - call connect() and authenticate first")
            return SftpErrorResult(IllegalStateException("Not authenticated"))
        }

        // Stays false on every path except a SftpSuccess result, so the finally block closes the
        // channel after a rejected subsystem request, a failed SFTP setup or an exception.
        var sftpOpened = false
        var channel: Client? = null

        return try {
            log.info("Opening SFTP session")

            // Unlike openSession, this passes cfg.window instead of the session's maxPacketSize
            // and a true flag.
            val openedChannel = state.openSessionChannel2(cfg.window, 32768, true)
            if (openedChannel == null) {
                return SftpFailure("Failed to open session channel for SFTP")
            }
            channel = openedChannel

            sendEnvironment(openedChannel)

            val subsystemResponse = openedChannel.sendRequest { openedChannel.requestSftpSubsystem() }
            if (!subsystemResponse) {
                openedChannel.close()
                return SftpFailure("Server rejected SFTP subsystem request")
            }

            // The SFTP result is returned as is; only its type decides whether the channel stays
            // open.
            val result = SftpChannel.DEFAULT_PACKET.openSession(openedChannel, cfg.rows)
            sftpOpened = result is SftpSuccess
            result
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            log.error("Failed to open SFTP session", e)
            SftpErrorResult(e)
        } finally {
            if (!sftpOpened) {
                channel?.close()
            }
        }
    }

    /**
     * Returns whatever the forwarder returns, or null when not authenticated or when starting it
     * throws.
     */
    suspend fun startLocalForward(
        localHost: InetSocketAddress,
        targetHost: String,
        targetPort: Int,
    ): Any? {
        val state = connection
        if (state == null || !authenticated) {
            log.error("Not authenticated")
            return null
        }

        return try {
            DirectTcpipForwarder.openLocal(scope, state, localHost, targetHost, targetPort)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            log.error("Failed to start local port forwarding", e)
            null
        }
    }

    /**
     * Returns null under the same conditions as startLocalForward; the SOCKS tunnel runs in this
     * session's scope.
     */
    suspend fun startDynamicForward(localHost: InetSocketAddress): Any? {
        val state = connection
        if (state == null || !authenticated) {
            log.error("Not authenticated")
            return null
        }
        return try {
            Socks5Tunnel.openDynamic(scope, state, localHost)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            log.error("Failed to start dynamic port forwarding", e)
            null
        }
    }

    /**
     * The tracked job started here lives in this session's scope, like the other forwarders.
     */
    suspend fun startRemoteForward(
        remoteHost: String,
        remotePort: Int,
        localHost: String,
        localPort: Int,
    ): Any? {
        val state = connection
        if (state == null || !authenticated) {
            log.error("Not authenticated")
            return null
        }

        return try {
            ForwardedTcpipHandler.startTrackedJob(
                scope,
                state,
                remoteHost,
                remotePort,
                localHost,
                localPort,
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            log.error("Failed to start remote port forwarding", e)
            null
        }
    }

    /**
     * Each step null-checks its field, so calling this again, or before connect(), only logs and
     * resets the flag. The steps run in a fixed order: the reader wait is cancelled, startKex is
     * called on the connection, and then the transport is closed.
     */
    suspend fun disconnect() {
        log.info("Disconnecting")
        connectionJob?.cancel()
        connectionJob = null
        connection?.startKex()
        connection = null
        transport?.close()
        transport  = null
        authenticated       = false;
    }

    /**
     * Sends every config option as an environment request; an empty options map sends nothing. A
     * NUL character in either string, or a false result from sendRequest, throws SshException. Any
     * throwable closes the channel before it is rethrown, so callers never receive a
     * half-configured channel.
     */
    private suspend fun sendEnvironment(channel: Client) {
        try {
            config.options.forEach { (key, value) ->
                // Entries with embedded NUL characters cannot be sent and abort the setup
                val sent = if (!key.contains('\u0000') && !value.contains('\u0000')) {
                    channel.sendRequest { channel.sendEnvRequest(key, value) }
                } else {
                    false
                }
                if (!sent) {
                    throw SshException("Session closed while sending environment defaults", null)
                }
            }
        } catch (e: Throwable) {
            channel.close()
            throw e
        }
    }

    /**
     * Returns KeepAliveSkipped without sending anything when there is no connection or
     * authentication has not succeeded.
     */
    suspend fun keepAlive(): Any? {
        val state = connection ?: return KeepAliveSkipped
        if (!authenticated) {
            return KeepAliveSkipped
        }
        return try {
            // After 15 seconds withTimeout throws TimeoutCancellationException, a
            // CancellationException, so a stalled keep-alive also reaches the catch block below.
            withTimeout(15_000) { state.sendKeepAlive() }
        } catch (e: CancellationException) {
            // Runs startKex even though the coroutine is cancelled or timed out, then rethrows so
            // the caller sees the cancellation.
            withContext(NonCancellable) { state.startKex() }
            throw e
        }
    }

}
