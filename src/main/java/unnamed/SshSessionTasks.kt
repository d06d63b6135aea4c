package unnamed

import java.nio.ByteBuffer
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

// The connection's deferred bodies (R8 merged them into lambda classes with a kind byte; each is
// its own class here, under the name its caller uses) and the small parts it is built from.

typealias ServerVersion = SshIdentification
typealias PendingReply = ResponseFuture
typealias CompletableState2 = Channel<Any>

object Dispatcher2 {
    @JvmField
    val background = Dispatchers.IO
}

/** Disconnects by application request (SSH_DISCONNECT_BY_APPLICATION), then shuts down. */
class StartKexSuspend(val session: SshSession, completion: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = session.disconnect()
}

/** Shuts the connection down after the server disconnected. */
class ProcessKexSuspend(val session: SshSession, completion: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = session.shutdown()
}

/** Finishes a disconnect once its message went out, or could not: the transport is closed. */
class FinishDisconnectTask(val session: SshSession, val result: Any?, completion: Any?, val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = session.shutdown()
}

/** Asks the host key verifier about the server's key; a refused key ends the handshake. */
class HostKeyCheck(
    val session: SshSession,
    val hostKey: HostKey,
    val hostKeyBlob: ByteArray,
    val exchangeHash: ByteArray,
    val algorithm: String,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val known = session.hostKey
        val trusted = if (known != null && known.contentEquals(hostKeyBlob)) {
            true
        } else {
            withTimeoutOrNull(session.shortTimeout.toLong().takeIf { it > 0 } ?: Long.MAX_VALUE) {
                session.config.verify(hostKey)
            } ?: false
        }
        if (trusted) {
            session.onHostKeyVerified(hostKeyBlob, exchangeHash, algorithm)
        } else {
            session.onHostKeyRejected(hostKey)
        }
    }
}

/** Checks the host keys the server advertised after the key exchange (hostkeys-00@openssh.com). */
class HostKeysProveAction(
    val session: SshSession,
    val keys: List<ByteArray>,
    val sessionId: ByteArray,
    val hostKey: ByteArray,
    val algorithm: String,
) : suspend () -> Unit {
    override suspend fun invoke() = session.verifyAdvertisedHostKeys(ArrayList(keys), sessionId, hostKey, algorithm)
}

/** Runs actions one after another, apart from the caller. */
class SerialQueue {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val actions = Channel<suspend () -> Unit>(Channel.UNLIMITED)

    init {
        scope.launch {
            for (action in actions) {
                try {
                    action()
                } catch (e: kotlinx.coroutines.CancellationException) {
                    throw e
                } catch (e: Exception) {
                    SshSession.LOG.warn("Queued action failed", e)
                }
            }
        }
    }

    fun run(action: suspend () -> Unit) {
        actions.trySend(action)
    }
}

/** Runs a channel's listener on the connection's runner. */
class SendTask(val session: SshSession, val channel: ChannelImpl, completion: Any?) : suspend () -> Unit {
    override suspend fun invoke() {
        @Suppress("UNCHECKED_CAST")
        (channel.handler as? () -> Any?)?.invoke()
    }
}

/** Closes a channel's lifecycle. */
class SendSignal(action: (MessageWorker) -> Unit) : ChannelStateBase(
    ProtocolState.SEND_CLOSE,
    setOf(CloseAction.SEND_CLOSE),
    ParseMode.LOCAL_COMMAND,
    handlerOf { worker -> action(worker as MessageWorker) },
    0,
)

/** A lifecycle handler from a plain function of its argument. */
fun handlerOf(block: suspend (Any?) -> Unit): LifecycleHandler = object : LifecycleHandler() {
    override suspend fun handle(argument: Any?) = block(argument)
}

/**
 * Runs right after NEW_KEYS went out: the staged outgoing cipher and MAC (or AEAD cipher) take
 * over, with the staged compression, and a strict key exchange restarts the sequence numbers.
 */
class UpdateActions(
    val protection: ProtectionHandler,
    val session: SshSession,
    val compressor: CompressionStage?,
    val immediate: Boolean,
    val firstKeyExchange: Boolean,
) : (SshTransport) -> Unit {
    override fun invoke(codec: SshTransport) {
        protection.installOutbound(codec)
        if (compressor != null) {
            codec.outCompressor = compressor
            codec.outCompressionEnabled = immediate
        }
        if (session.strictKex) codec.outSeq = 0L
    }
}

/** Sends a user authentication request, noting which method now waits for answers. */
class UserAuthAction(
    val session: SshSession,
    val methodName: String,
    val request: UserAuthRequestMessage,
    completion: Any?,
    val kind: Byte,
) : suspend () -> Unit {
    override suspend fun invoke() {
        session.currentAuthMethod = when (methodName) {
            "publickey", "publickey-hostbound-v00@openssh.com" -> PublicKeyMethod
            "password" -> PasswordMethod
            "keyboard-interactive" -> KeyboardInteractiveMethod
            else -> CustomAuthMethod(methodName)
        }
        session.sendPacket(50, encodeMessage(request, 16384L))
    }
}

/** Fills the method-specific fields of a user authentication request. */
fun interface AuthRequestFiller {
    fun fill(request: UserAuthRequestMessage)
}

/** Fields of the "none" (kind 3) and keyboard-interactive (kind 6: language, submethods) methods. */
class AuthPayloadWriter(val kind: Byte) : AuthRequestFiller {
    override fun fill(request: UserAuthRequestMessage) {
        request.methodData = if (kind.toInt() == 6) encodeString(ByteArray(0)) + encodeString(ByteArray(0)) else ByteArray(0)
    }
}

/** Fields of the password method: FALSE, then the password. */
class PasswordCallback(val password: String, val kind: Byte) : AuthRequestFiller {
    override fun fill(request: UserAuthRequestMessage) {
        request.methodData = byteArrayOf(0) + encodeString(password.toByteArray(Charsets.UTF_8))
    }
}

/** The server confirmed a channel the connection's table knew as pending. */
class ChannelOpenedAction(
    val session: SshSession,
    val pending: ChannelPending,
    val message: ChannelOpenConfirmationMessage,
    completion: Any?,
    val kind: Byte,
) : LifecycleHandler() {
    override suspend fun handle(argument: Any?) {
        pending.channelImpl.state = ChannelState.OPEN
    }
}

/** The server refused a channel open: the pending entry goes, and its waiter fails. */
class ChannelFailedAction(
    val session: SshSession,
    val channelId: Int,
    val pending: ChannelPending,
    completion: Any?,
    val kind: Byte,
) : LifecycleHandler() {
    override suspend fun handle(argument: Any?) {
        pending.channelImpl.state = ChannelState.CLOSED
        session.channels.remove(channelId)
        pending.deferred.completeExceptionally(KeyParseException("Channel $channelId open refused", null))
    }
}

/** Sends a global request whose reply [reply] waits for. */
class GlobalRequestTask(
    val session: SshSession,
    val reply: ResponseFuture,
    val request: GlobalRequestHandler,
    completion: Any?,
    val kind: Byte,
) : suspend () -> Unit {
    override suspend fun invoke() = session.sendGlobalRequest(encodeMessage(request, 16384L), reply)
}

/** The reply of a global request: its data on success, null on failure. */
class ResponseFuture : CompletableDeferred<ByteArray?> by CompletableDeferred()

/** A keep-alive's round trip. */
data class ElapsedResult(val nanos: Long)

data class ElapsedError(val error: Exception)

object KeepAliveSkipped

/** Counts the connection's traffic. */
class TrafficStats(val kind: Byte) {
    @Volatile
    var bytesSent = 0L

    @Volatile
    var bytesReceived = 0L

    @Volatile
    var kexInitCount = 0
}

/** The application's side of the connection: told of failures after the handshake. */
class AuthRequestBuilder(val client: Any?) {
    @Volatile
    var lastFailure: Throwable? = null
        private set

    fun onFailure(e: Throwable) {
        lastFailure = e
        SshSession.LOG.warn("SSH connection failed", e)
    }
}

/** Connection milestones, for the log. */
enum class ConnectionEvent { CONNECTING, CONNECTED, DISCONNECTED }

object ConnectionEvents {
    @JvmStatic
    fun record(event: ConnectionEvent, detail: String) {
        SshSession.LOG.debug("Connection event {}: {}", event, detail)
    }
}

/** Reacts when a watched operation takes too long. */
class SessionWatchdog(val callback: () -> Unit) {
    fun fire() = callback()
}

/** The watchdog's action: the connection is given up. */
class WatchdogCallback(val session: SshSession, val kind: Byte) : () -> Unit {
    override fun invoke() {
        session.ioScope.launch { session.shutdown() }
    }
}

/** Per-connection forwarding state. */
class ForwardHandler(val session: SshSession)

class HandlerHolder

interface ConnectionListener

interface ForwardingManager

interface ShellChannel

interface NegotiatedAlgorithms

/** A remote forward (tcpip-forward): connects each forwarded-tcpip channel to its local target. */
interface RemoteForwarder {
    val scope: CoroutineScope

    suspend fun connect(
        address: String,
        port: Int,
        originator: String,
        originatorPort: Int,
        senderChannel: Int,
        window: Long,
        maxPacket: Int,
        session: SshSession,
    )
}

/** The application's SSH agent, answering forwarded agent requests. */
interface AgentRequestHandler {
    /** The reply to one agent request; both are message payloads without the length prefix. */
    suspend fun handle(request: ByteArray): ByteArray
}

/** Writes the method-specific fields of a user authentication request. */
class AuthDataWriter {
    private val out = java.io.ByteArrayOutputStream()

    fun writeBoolean(value: Boolean) = out.write(if (value) 1 else 0)

    fun writeString(value: String) = out.write(encodeString(value.toByteArray(Charsets.UTF_8)))

    fun writeBytes(value: ByteArray) = out.write(encodeString(value))

    fun toByteArray(): ByteArray = out.toByteArray()
}

/** The big-endian uint32 at the start of [bytes]. */
internal fun uint32At(bytes: ByteArray): Long = ByteBuffer.wrap(bytes).int.toLong() and 0xffffffffL

/** One authentication method run step by step: each attempt gives a banner or a result. */
interface Authenticator {
    suspend fun attempt(): AuthResult
}

/** What binds a forwarded agent channel to this connection: its session id and exchange hash. */
class ChannelData(val sessionId: ByteArray, val sessionHash: ByteArray)

/** A forwarded agent session: the application's agent and the connection binding. */
class AgentSession(val handler: AgentRequestHandler, val binding: ChannelData)
