package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class KexStateMachine(private val wrapper: TaggedWrapper) {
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
    suspend fun processMessage(message: CoroutineState2): Boolean {
        mutex.withLock {
            // A message outside WaitKexInit is rejected without negotiating algorithms.
            if (!waitKexInit.data.isActive) return false

            val isContentLoadFailure = (wrapper.payload as SshSession).closing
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

}
