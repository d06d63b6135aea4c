/*
 * Opens an SSH client session for a host connection as a resumable coroutine and, on success,
 * returns a job that keeps the session installed until the job is cancelled. The first run picks a
 * transport: the verifier-backed one, a tunnel through an authenticated jump host, or direct TCP.
 * It then lets SshSessionConfigurer fill a ClientSettings, validates the settings, builds the
 * session config and claims the connection's activeSession slot before it calls connect. The
 * resume path restores the session and reference from fields and hands the ConnectResult to
 * handleResult, which throws SshConnectException with a matching stage on every outcome except
 * success.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")
package unnamed

import java.util.Collections
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.NonCancellable

class SshConnectAction(
    @JvmField val config: HostConnection,
    @JvmField val sessionId: Long,
    timeoutMs: Long,
    @JvmField val knownHosts: KnownHosts,
    @JvmField val algorithms: Set<*>,
    @JvmField val listener: HostKeyPrompter,
    completion: Continuation<Any?>?
) : SuspendLambda(1, completion), Function1<Continuation<Any?>, Any?> {
    /**
     * Narrowed with toInt, so a timeoutMs beyond Int range wraps; create widens it back to Long
     * for the next instance.
     */
    @JvmField val timeoutMs: Int = timeoutMs.toInt()
    /**
     * Passed to SshSessionConfigurer and read after a successful connect, where a null value is an
     * error. It is kept in a field so the resumed run can reach it.
     */
    @JvmField var sessionRef: AtomicReference<KnownHosts?>? = null
    @JvmField var session: SshClientSession? = null
    /**
     * False until connect starts; once true, invokeSuspend takes the resume branch.
     */
    @JvmField var started = false

    override fun invoke(completion: Continuation<Any?>): Any? {
        return (create(completion) as SshConnectAction).invokeSuspend(Result.success(Unit))
    }

    override fun create(completionRef: Continuation<*>): Continuation<Unit> {
        val completion = completionRef as Continuation<Any?>
        return SshConnectAction(config, sessionId, timeoutMs.toLong(), knownHosts, algorithms, listener, completion)
    }

    override fun invokeSuspend(kResult: Result<Any?>): Any? {
        val result: Any? = kResult.value
        val addressMode = IpPreference.IPV6_PREFERRED
        val suspended = COROUTINE_SUSPENDED
        val clientSession: SshClientSession
        val reference: AtomicReference<KnownHosts?>
        val connectResult: Any?
        if (!started) {
            CoreFunctions.throwOnFailure(result)
            val verifier = config.verifier
            // A transport from the verifier is used first; a jump host or direct TCP is tried only
            // when there is none.
            var transport: Transport? = if (verifier != null) DelegatedTransport(verifier, config, sessionId) else null
            if (transport == null) {
                var forwarded: ForwardedTransport? = null
                val jumpHost = config.jumpHost
                if (jumpHost != null) {
                    val identityKey = jumpHost.requireSession()
                    val host = config.host
                    val port = config.port
                    val tunnelSession = identityKey.connection
                    var tunnel: ForwardedTransport? = null
                    // The tunnel is built only from an authenticated jump-host session that has a
                    // connection; otherwise a warning is logged and tunnel stays null.
                    if (tunnelSession != null && identityKey.authenticated) {
                        tunnel = ForwardedTransport()
                        tunnel.session = tunnelSession
                        tunnel.host = host
                        tunnel.port = port
                        tunnel.originHost = "127.0.0.1"
                    } else {
                        SshClientSession.log.warn("Not authenticated")
                    }
                    forwarded = tunnel
                }
                transport = forwarded
                if (transport == null) {
                    // A configured jump host whose tunnel could not be built fails with stage
                    // CLOSED; the code does not fall back to direct TCP.
                    transport = if (config.jumpHost != null) {
                        throw SshConnectException(ConnectionStage.CLOSED, null)
                    } else {
                        TcpTransport(config.host, config.port, addressMode)
                    }
                }
            }
            reference = AtomicReference()
            val handshaker = SshSessionConfigurer(
                timeoutMs.toLong(),
                config,
                knownHosts,
                algorithms,
                sessionId,
                transport,
                listener,
                reference
            )

            val parameters = ClientSettings()
            parameters.addressMode = addressMode
            parameters.kexAlgorithms = KexAlgorithm.DEFAULT_LIST
            // Offer only the host key algorithms this runtime can handle
            val hostKeyAlgorithms = ArrayList<HostKeyAlgorithm>()
            for (algorithm in HostKeyAlgorithm.allAlgorithms) {
                // Chosen by ordinal: ordinals 0 and 1 depend on SignatureAlgorithm support,
                // ordinals 2, 3, 4 and 12 are always left out, ordinal 6 follows optionalSupport,
                // and every other algorithm is offered.
                val supported = when (algorithm.ordinal) {
                    0 -> SignatureAlgorithm.isSupported(SignatureAlgorithm.MLDSA44_ED25519)
                    1 -> SignatureAlgorithm.isSupported(SignatureAlgorithm.MLDSA87_P384)
                    2, 3, 4, 12 -> false
                    6 -> HostKeyAlgorithm.optionalSupport.value
                    else -> true
                }
                if (supported) {
                    hostKeyAlgorithms.add(algorithm)
                }
            }
            // Kept algorithms stay in allAlgorithms order, so the offered preference list follows
            // that order.
            parameters.hostKeyAlgorithms = hostKeyAlgorithms.joinToString(",") { it.algorithmName }
            parameters.cipherAlgorithms = CipherAlgorithm.DEFAULT_LIST
            parameters.macAlgorithms = MacAlgorithm.DEFAULT_LIST
            // Rekeying is set to one hour (3600000 ms) and 1 GiB (1073741824 bytes). The windows
            // below are 2 MiB for sessions and 8 MiB for SFTP.
            parameters.rekeyIntervalMs = 3600000
            parameters.rekeyByteLimit = 1073741824
            parameters.obscureKeystrokeTimingIntervalMs = 20
            parameters.obscureKeystrokeTiming = true
            parameters.sessionWindowSize = 2097152
            parameters.sftpWindowSize = 8388608
            val defaultEnvironment = emptyMap<String, String>()
            parameters.handshakeTimeoutMs = 30000
            parameters.sftpRequestTimeoutMs = 30000
            parameters.hostKeyUpdateTimeoutMs = 30000
            parameters.disconnectTimeoutMs = 5000
            // Defaults are written before the configurer runs, so any value it writes replaces
            // them. Transport and hostKeyVerifier are read from the settings afterwards.
            handshaker.invoke(parameters)

            val environment = LinkedHashMap<String, String>(defaultEnvironment)
            if (!environment.isEmpty()) {
                for ((key, value) in environment) {
                    // A NUL in any name or value stops setup with an illegal-argument error.
                    if (StringUtils.containsChar(key, '\u0000') || StringUtils.containsChar(value, '\u0000')) {
                        Logger3.throwIllegalArgument("Environment names and values must not contain NUL")
                        return null
                    }
                }
            }

            val effectiveTransport = parameters.transport ?: if (StringUtils.isBlank("")) {
                Logger3.throwIllegalArgument("Host must be specified when using default TCP transport")
                return null
            } else {
                TcpTransport("", 22, parameters.addressMode)
            }
            // Settings are checked in order, and the first invalid one stops setup with an
            // illegal-argument error. Windows must be positive, while timeouts and the keystroke
            // interval may be zero.
            if (parameters.obscureKeystrokeTimingIntervalMs < 0) {
                Logger3.throwIllegalArgument("obscureKeystrokeTimingIntervalMs must be non-negative")
                return null
            }
            if (parameters.sessionWindowSize <= 0) {
                Logger3.throwIllegalArgument("sessionWindowSize must be positive")
                return null
            }
            if (parameters.sftpWindowSize <= 0) {
                Logger3.throwIllegalArgument("sftpWindowSize must be positive")
                return null
            }
            if (parameters.handshakeTimeoutMs < 0) {
                Logger3.throwIllegalArgument("handshakeTimeoutMs must be non-negative")
                return null
            }
            if (parameters.sftpRequestTimeoutMs < 0) {
                Logger3.throwIllegalArgument("sftpRequestTimeoutMs must be non-negative")
                return null
            }
            if (parameters.hostKeyUpdateTimeoutMs < 0) {
                Logger3.throwIllegalArgument("hostKeyUpdateTimeoutMs must be non-negative")
                return null
            }
            if (parameters.disconnectTimeoutMs < 0) {
                Logger3.throwIllegalArgument("disconnectTimeoutMs must be non-negative")
                return null
            }
            val hostKeyVerifier = parameters.hostKeyVerifier
            // A missing verifier stops setup before any session object exists.
            if (hostKeyVerifier == null) {
                Logger3.throwIllegalArgument("hostKeyVerifier must be set")
                return null
            }
            val clientVersion = "SSH-2.0-CBSSH_1.0"
            val clientConfig = ServerInfo(
                TransportFactory { effectiveTransport },
                hostKeyVerifier,
                parameters.kexAlgorithms,
                parameters.hostKeyAlgorithms,
                parameters.cipherAlgorithms,
                parameters.macAlgorithms,
                clientVersion,
                parameters.rekeyIntervalMs,
                parameters.rekeyByteLimit,
                parameters.obscureKeystrokeTimingIntervalMs,
                parameters.obscureKeystrokeTiming,
                parameters.sessionWindowSize,
                parameters.sftpWindowSize,
                Collections.unmodifiableMap(environment),
                parameters.handshakeTimeoutMs,
                parameters.sftpRequestTimeoutMs,
                parameters.hostKeyUpdateTimeoutMs,
                parameters.disconnectTimeoutMs,
                parameters.compressionAlgorithms
            )
            clientSession = SshClientSession(clientConfig)
            // Only one session may be installed on the connection
            val activeSession = config.activeSession
            // A failed swap with a non-null holder throws; the loop retries only when the slot
            // reads null again after a failed compareAndSet.
            while (!activeSession.compareAndSet(null, clientSession)) {
                if (activeSession.get() != null) {
                    Logger3.throwIllegalState("Connection already started")
                    return null
                }
            }
            context.ensureActive()
            // Session and reference are saved before connect starts, so a suspended connect
            // resumes in the else branch with the same objects.
            sessionRef = reference
            session = clientSession
            started = true
            // connect runs with this lambda as its continuation. A direct return is handled at
            // once, and a suspension comes back through invokeSuspend.
            connectResult = clientSession::connect.startCoroutineUninterceptedOrReturn(this as Continuation<ConnectResult>)
            if (connectResult === suspended) {
                return suspended
            }
        } else {
            clientSession = session!!
            reference = sessionRef!!
            CoreFunctions.throwOnFailure(result)
            connectResult = result
        }
        return handleResult(connectResult, clientSession, reference)
    }

    private fun handleResult(outcome: Any?, clientSession: SshClientSession, sessionRef: AtomicReference<KnownHosts?>): Any? {
        val connectResult = outcome as ConnectResult
        // Compared by equality with the success singleton; every other result ends in a thrown
        // exception.
        if (connectResult == ConnectSuccess.INSTANCE) {
            val updatedHosts = sessionRef.get()
            if (updatedHosts == null) {
                Logger3.throwIllegalState("Required value was null.")
                return null
            }
            // Known hosts are replaced only on success, with the value left in the reference.
            config.knownHosts = updatedHosts
            // The returned job is the caller's handle: cancelling it disconnects the session and
            // clears activeSession if it still holds this session.
            return config.scope.launch {
                // The session stays installed until the job is cancelled, and is then disconnected.
                try {
                    awaitCancellation()
                } finally {
                    // NonCancellable lets disconnect suspend even though the job is already being
                    // cancelled.
                    withContext(NonCancellable) { clientSession.disconnect() }
                    config.activeSession.compareAndSet(clientSession, null)
                }
            }
        }
        if (connectResult is HostKeyRejected) {
            throw SshConnectException(ConnectionStage.HOST_KEY, null)
        }
        if (connectResult is AlgorithmMismatch) {
            throw SshConnectException(ConnectionStage.ALGORITHMS, null)
        }
        val stage = ConnectionStage.CONNECT
        // Only ExceptionResult and ErrorResult carry a cause; for any other result the message
        // holds just the result's class name.
        val error: Exception? = when (connectResult) {
            is ExceptionResult -> connectResult.exception
            is ErrorResult -> connectResult.cause
            else -> null
        }
        // Walk the cause chain down to the innermost throwable
        val rootCause: Throwable? = if (error != null) {
            // Example: an IOException whose cause is a SocketTimeoutException gives the
            // SocketTimeoutException as rootCause.
            val iterator = generateSequence(error as Throwable) { it.cause }.iterator()
            var last = iterator.next()
            while (iterator.hasNext()) {
                last = iterator.next()
            }
            last as Throwable
        } else {
            null
        }
        val errorName: String? = connectResult::class.java.simpleName
        val exceptionName: String? = rootCause?.let { it::class.java.simpleName }?.let { if (StringUtils.isBlank(it)) null else it }
        // The names are joined with a slash, e.g. "ErrorResult/UnknownHostException"; a missing or
        // blank exception name leaves only the result's name.
        val message = CollectionUtils.joinToString(ArrayUtils.filterNotNull(arrayOf(errorName, exceptionName)), "/", null, null, null, 62)
        throw SshConnectException(stage, message)
    }
}
