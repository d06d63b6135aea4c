/*
 * Drives the SSH transport through its states: events are dispatched one at a time to a transition
 * function that returns the next state, or null to leave the event ignored. createMutatorScope
 * runs an init function that registers the named states and sets the transition handler on a
 * builder. The resulting MutatorScope starts in the first registered state and flips each state's
 * active flag as it moves. KexStateFlowInit supplies that init. Its handler reads and sets the
 * machine's session flags (initialKexDone, strictKex, rekeying, nonKexBeforeInitialKexInit) and
 * calls the session to send or handle messages.
 */
package unnamed

import kotlinx.coroutines.launch

/**
 * Each alias is only another name for a message type, so values pass between the dispatcher and
 * the handler without conversion.
 */
typealias PacketKind = ParseMode
typealias KexFlag = FactType
typealias DebugMessage = SimpleChannelRequest
typealias BannerReceived = UserauthBanner
typealias UserAuthBannerMessage = BannerMessage
typealias EcdhReply = EcdhReplyMessage
typealias DhGexReply = DhReply
typealias DecodeConfirmation = ChannelOpenConfirmationMessage

/** The facts the transport's guards test (FactEvaluator reads them by ordinal). */
enum class FactType { DISCONNECTING, NON_KEX_BEFORE_INITIAL_KEX_INIT, REKEYING, STRICT_KEX_ENABLED }

/** The connection the transport state machine runs for, under the tag it was made with. */
class TaggedWrapper(@JvmField val payload: Any?, @JvmField val tag: Byte) {
    /**
     * The payload must hold an SshSession; the cast throws for anything else, null included.
     */
    fun negotiateAlgorithms(message: KexInitMessage, hasServerVersion: Boolean): Boolean =
        (payload as SshSession).negotiateAlgorithms(message, hasServerVersion)
}

// ---- a small state machine: named states, one active at a time ----

class StateData {
    /**
     * Volatile so a thread that reads the flag sees the latest switch made by dispatch.
     */
    @Volatile
    var isActive: Boolean = false

    val active: Boolean get() = isActive
}

/**
 * States have no equals of their own, so the handler's === tests and the set lookups compare
 * states by identity; the name is only for display.
 */
class KexState(val name: String) {
    val data = StateData()

    override fun toString() = name
}

/** A state as the dispatcher tests it: state.active. */
class StateFlag(val state: StateData)

class MachineData(val states: List<KexState>)

/**
 * States are kept in registration order, and the first one registered becomes the starting state.
 */
class StateMachineBuilder<E> {
    val states = ArrayList<KexState>()
    var handler: (suspend (KexState, E) -> KexState?)? = null

    fun state(name: String): KexState = KexState(name).also { states.add(it) }
}

/** The machine: [dispatch] asks the transition function for the next state of an event. */
class MutatorScope<E>(val data: MachineData, private val transition: suspend (KexState, E) -> KexState?) {
    /**
     * Marks the starting state active at once; a builder that registered no state makes first()
     * throw here.
     */
    var current: KexState = data.states.first().also { it.data.isActive = true }
        private set

    /**
     * A null from the transition function yields IGNORED and leaves current untouched; any other
     * result yields PROCESSED. For example, IgnoreReceived in Authenticated returns the same
     * state, which is processed with no flag change.
     */
    suspend fun dispatch(event: E): NodeState {
        val next = transition(current, event) ?: return NodeState.IGNORED
        // The flags are only flipped for a different state, so a handler returning the current
        // state never clears its own flag.
        if (next !== current) {
            current.data.isActive = false
            next.data.isActive = true
            current = next
        }
        return NodeState.PROCESSED
    }
}

/**
 * init must run before the scope is built, because it both registers the states and sets the
 * handler; an init that never sets the handler makes the !! throw.
 */
fun <E> createMutatorScope(init: (StateMachineBuilder<E>) -> Unit): MutatorScope<E> {
    val builder = StateMachineBuilder<E>()
    init(builder)
    return MutatorScope(MachineData(builder.states), builder.handler!!)
}

// ---- transport events (the dispatcher's names) ----

class TextPacket(val text: String) : KexPacket()

/**
 * Events carrying a message wrap it so the handler can read it; the objects below carry nothing
 * and are matched by identity in the handler's when.
 */
class ReceiveKexInit(val msg: KexInitMessage) : KexPacket()

class ReceiveVersion(val version: SshIdentification) : KexPacket()

class DebugReceived(val message: DebugMessage) : KexPacket()

class GlobalRequestReceived(val request: GlobalRequestHandler) : KexPacket()

class InfoRequestReceived(val request: UserAuthInfoRequestMessage) : KexPacket()

class EcdhReplyReceived(val reply: EcdhReply) : KexPacket()

class DhReplyReceived(val reply: DhReply) : KexPacket()

class DhGexGroupReceived(val group: DhGexGroup) : KexPacket()

class DhGexReplyReceived(val reply: DhGexReply) : KexPacket()

class ChannelSuccessEvent(val channelId: Int) : KexPacket()

class ChannelFailureEvent(val channelId: Int) : KexPacket()

class OpenConfirmationEvent(val message: ChannelOpenConfirmationMessage) : KexPacket()

class OpenFailureEvent(val message: ChannelOpenFailureMessage) : KexPacket()

class UnexpectedKexInit : KexPacket()

object KexStart : KexPacket()
object NewKeysSent : KexPacket()
object NewKeysReceived : KexPacket()
object IgnoreReceived : KexPacket()
object AuthSucceeded : KexPacket()
object AuthFailed : KexPacket()
object AuthMethodMessage : KexPacket()
object GlobalReplyReceived : KexPacket()
object DisconnectReceived : KexPacket()
object ExtInfoReceived : KexPacket()
object KeepAliveReceived : KexPacket()
object ChannelMessageEvent : KexPacket()

/**
 * The transport's states and transitions (RFC 4253, 4252, 4254): version exchange, key
 * exchange (with strict KEX, RFC 9308 / OpenSSH), service request, authentication and the
 * connection layer; a key re-exchange returns to the state it left.
 */
class KexStateFlowInit(private val machine: KexStateMachine, completion: Any?) : (StateMachineBuilder<KexPacket>) -> Unit {
    override fun invoke(builder: StateMachineBuilder<KexPacket>) {
        // WaitVersion is registered first, so it is the state the machine starts in.
        val waitVersion = builder.state("WaitVersion")
        val waitKexInit = builder.state("WaitKexInit")
        val waitKex = builder.state("WaitKex")
        val waitGexGroup = builder.state("WaitKexDhGexInit")
        val waitHostKey = builder.state("WaitHostKey")
        val waitNewKeys = builder.state("WaitNewKeys")
        val waitService = builder.state("WaitService")
        val authReady = builder.state("AuthenticationReady")
        val authenticating = builder.state("Authenticating")
        val authenticated = builder.state("Authenticated")
        val postAuthenticated = builder.state("PostAuthenticated")
        val disconnected = builder.state("Disconnected")
        // Leaving one of the kexStates for any other live state clears the pre-KEXINIT flag. Key
        // re-exchange may only begin from the establishedStates.
        val kexStates = setOf(waitKexInit, waitKex, waitGexGroup, waitHostKey, waitNewKeys)
        val establishedStates = setOf(waitService, authReady, authenticating, authenticated, postAuthenticated)
        // Shared by every call of the handler: KexStart stores the state a re-exchange left, and
        // the second NEWKEYS returns there.
        var resumeState: KexState = waitService

        builder.handler = handler@{ state, event ->
            val session = machine.session
            // Disconnected is terminal: every later event is ignored, and the shutdown check below
            // is skipped.
            if (state === disconnected) return@handler null
            when (event) {
                is TextPacket -> {
                    // Before the first key exchange completes, a stray packet ends the connection
                    // under strict KEX. Otherwise it is only recorded, so a strict KEXINIT
                    // arriving later can be flagged as a violation. After the first exchange such
                    // packets are ignored.
                    if (session.initialKexDone) return@handler null
                    if (session.strictKex) return@handler disconnected
                    session.nonKexBeforeInitialKexInit = true
                    null
                }
                // Accepted from any live state; the session is told first, then the move to
                // Disconnected launches shutdown.
                DisconnectReceived -> {
                    session.onDisconnectReceived()
                    disconnected
                }
                is UnexpectedKexInit -> disconnected
                IgnoreReceived, KeepAliveReceived, ExtInfoReceived, is DebugReceived -> state
                is ReceiveVersion -> if (state === waitVersion) waitKexInit else null
                // A re-exchange sends our KEXINIT and waits for the server's. Starting it during
                // Authenticating, for example, resumes there after the new keys are active.
                KexStart -> if (state in establishedStates) {
                    resumeState = state
                    session.rekeying = true
                    session.sendKexInit()
                    waitKexInit
                } else {
                    null
                }
                is ReceiveKexInit, is ReceiveRekeyKexInit, is ReceiveInitialNonStrictKexInit -> {
                    // All three KEXINIT events are accepted only in WaitKexInit, which is reached
                    // after the version exchange or after KexStart.
                    if (state !== waitKexInit) return@handler null
                    val message = when (event) {
                        is ReceiveKexInit -> event.msg
                        is ReceiveRekeyKexInit -> event.message
                        else -> (event as ReceiveInitialNonStrictKexInit).msg
                    }
                    session.serverKexInitMessage = message
                    // Only this event kind turns strict KEX on, and only before the first exchange
                    // has completed; the rekey and non-strict variants leave the flag unchanged.
                    if (event is ReceiveKexInit && !session.initialKexDone) session.strictKex = true
                    if (session.strictKex && session.nonKexBeforeInitialKexInit && !session.initialKexDone) {
                        session.strictViolation = true
                    }
                    session.startKeyExchange()
                    // startKeyExchange must have set the negotiated name, or the !! throws. An
                    // algorithm forName does not know has no family, so it goes to WaitKex.
                    val method = KexAlgorithm.forName(session.keyExchangeAlgorithm!!)
                    if (method?.family == KexFamily.DH_GEX) waitGexGroup else waitKex
                }
                is DhGexGroupReceived -> if (state === waitGexGroup) {
                    session.sendGroupExchangeInit(event.group)
                    waitKex
                } else {
                    null
                }
                is EcdhReplyReceived -> if (state === waitKex) {
                    session.handleEcdhReply(event.reply)
                    waitHostKey
                } else {
                    null
                }
                is DhReplyReceived, is DhGexReplyReceived -> if (state === waitKex) {
                    // Plain DH and group-exchange replies are handled the same way: the raw bytes
                    // of the host key, f and the signature go to the session.
                    val reply = if (event is DhReplyReceived) event.reply else (event as DhGexReplyReceived).reply
                    session.handleKexReply(reply.hostKey.bytes, reply.f.bytes, reply.signature.bytes)
                    waitHostKey
                } else {
                    null
                }
                // The server's NEWKEYS is accepted only after our own NEWKEYS has moved the
                // machine into WaitNewKeys.
                NewKeysSent -> if (state === waitHostKey) waitNewKeys else null
                NewKeysReceived -> if (state === waitNewKeys) {
                    session.onNewKeys(session.strictKex)
                    session.activateKeys()
                    // The first exchange starts the userauth service request. A re-exchange
                    // instead clears rekeying and returns to the state it interrupted.
                    if (!session.initialKexDone) {
                        session.initialKexDone = true
                        session.sendExtInfo()
                        session.requestService("ssh-userauth")
                        waitService
                    } else {
                        session.rekeying = false
                        resumeState
                    }
                } else {
                    null
                }
                is ReceiveServiceAccept -> if (state === waitService && event.service == "ssh-userauth") {
                    // The pending connect result, if there is one, succeeds once the server
                    // accepts ssh-userauth.
                    session.handshakeResult?.complete(ConnectSuccess.INSTANCE)
                    authReady
                } else {
                    null
                }
                // These messages move AuthenticationReady to Authenticating and keep
                // Authenticating where it is; they are ignored in every other state.
                AuthMethodMessage, AuthFailed, is InfoRequestReceived -> when (state) {
                    authReady, authenticating -> authenticating
                    else -> null
                }
                is BannerReceived -> when (state) {
                    authReady, authenticating -> {
                        session.onBanner(event.message)
                        state
                    }
                    else -> null
                }
                AuthSucceeded -> when (state) {
                    authReady, authenticating -> {
                        session.onAuthenticated()
                        authenticated
                    }
                    else -> null
                }
                is GlobalRequestReceived -> if (state in establishedStates) {
                    session.handleGlobalRequest(event.request)
                    state
                } else {
                    null
                }
                GlobalReplyReceived -> if (state in establishedStates) state else null
                // Channel traffic and request replies are accepted only after authentication; the
                // success flag passed to completeChannelRequest tells which reply arrived.
                ChannelMessageEvent -> if (state === authenticated || state === postAuthenticated) state else null
                is ChannelSuccessEvent -> if (state === authenticated || state === postAuthenticated) {
                    session.completeChannelRequest(event.channelId, true)
                    state
                } else {
                    null
                }
                is ChannelFailureEvent -> if (state === authenticated || state === postAuthenticated) {
                    session.completeChannelRequest(event.channelId, false)
                    state
                } else {
                    null
                }
                else -> null
            }.also { next ->
                if (next === disconnected && state !== disconnected) {
                    // Shutdown is launched on the session's IO scope, so the handler returns
                    // without waiting for it. It runs once, because Disconnected ignores every
                    // later event.
                    session.ioScope.launch { session.shutdown() }
                }
                // For example, the first NewKeysReceived moves WaitNewKeys to WaitService and
                // clears the flag. A move from a KEX state into Disconnected leaves it set.
                if (state in kexStates && next != null && next !in kexStates && next !== disconnected) {
                    session.nonKexBeforeInitialKexInit = false
                }
            }
        }
    }
}
