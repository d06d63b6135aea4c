package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class KexStateMachine(private val wrapper: TaggedWrapper) {
    // The wrapper the machine was built with, as the Java state lambdas read it.
    @JvmField
    val config: TaggedWrapper = wrapper

    private val mutex = Mutex()

    private val isKexPacket = setOf(PacketKind.PARSED_PACKET)

    private val processNotMatching = setOf(PacketKind.LOCAL_COMMAND)

    private val hasRekeying = FactEvaluator(KexFlag.REKEYING)

    private val processMatching = FactEvaluator(KexFlag.STRICT_KEX_ENABLED)

    private val isReceivedPacket = FactEvaluator(KexFlag.NON_KEX_BEFORE_INITIAL_KEX_INIT)

    /**
     * Must stay above the findState properties, because initializers run in declaration order and
     * they read flow.
     */
    private val flow = createMutatorScope<KexPacket>(KexStateFlowInit(this, null))

    private val initialKexReceived = findState("PostAuthenticated")

    private val waitKexInit = findState("WaitKexInit")

    private val setAddedListener = findState("Disconnected")

    /**
     * isKexInProgress is true while any one of these states is active.
     */
    private val addedOrRemovalListeners = arrayOf(
        waitKexInit,
        findState("WaitKex"),
        findState("WaitKexDhGexInit"),
        findState("WaitHostKey"),
        findState("WaitNewKeys"),
    )

    var rekeying = false
        private set

    var closing = false
        private set

    val isKexInProgress: Boolean
        get() = addedOrRemovalListeners.any { it.data.isActive }

    // Exactly one child state must carry the given name.
    private fun findState(allowedName: String): KexState {
        return flow.data.states
            .single { it.name == allowedName }
    }

    suspend fun sendTextAndCheckConnected(text: String): Boolean {
        // Mutex is not reentrant, so dispatchPacket must not call back into these public methods.
        mutex.withLock {
            dispatchPacket(TextPacket(text))
            return !setAddedListener.data.isActive
        }
    }

    suspend fun processPacket(packet: KexPacket): Boolean {
        mutex.withLock {
            return dispatchPacket(packet)
        }
    }

    @Throws(KexException::class)
    suspend fun processMessage(message: KexInitMessage): Boolean {
        mutex.withLock {
            // A message outside WaitKexInit is rejected without negotiating algorithms.
            if (!waitKexInit.data.isActive) return false

            val isContentLoadFailure = (wrapper.payload as SshSession).initialKexDone
            val needsStrictKex = wrapper
                .negotiateAlgorithms(message, !isContentLoadFailure)
            // The closing check comes first, so it overrides needsStrictKex.
            val kexPacket = when {
                isContentLoadFailure -> ReceiveRekeyKexInit(message)

                needsStrictKex -> ReceiveKexInit(message)

                else -> ReceiveInitialNonStrictKexInit(message)
            }
            return dispatchPacket(kexPacket)
        }
    }

    private suspend fun dispatchPacket(packet: KexPacket): Boolean {
        val result = flow.dispatch(packet)
        // Only PROCESSED counts as handled; every other node state gives false.
        return result == NodeState.PROCESSED
    }

    // ---- the names the packet dispatchers use ----

    /** The connection this machine runs for. */
    val session: SshSession get() = wrapper.payload as SshSession

    suspend fun send(packet: KexPacket): Boolean = processPacket(packet)

    suspend fun check(packet: KexPacket): Boolean = processPacket(packet)

    suspend fun startKex(message: KexInitMessage): Boolean = processMessage(message)

    suspend fun checkStrict(text: String): Boolean = sendTextAndCheckConnected(text)

    /** Active while this side waits for the server's KEXINIT. */
    val kexState: StateFlag get() = StateFlag(waitKexInit.data)

    /** Active once the first key exchange is over and no exchange runs. */
    val established: StateFlag
        get() = StateFlag(StateData().also { it.isActive = session.initialKexDone && !isKexInProgress && !setAddedListener.data.isActive })

    /** Active when the server sent something else before its KEXINIT of a strict key exchange. */
    val strictViolation: StateFlag get() = StateFlag(StateData().also { it.isActive = session.strictViolation })

    val strictMode: Boolean get() = session.strictKex
}
