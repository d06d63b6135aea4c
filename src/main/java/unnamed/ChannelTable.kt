package unnamed

import kotlinx.coroutines.CompletableDeferred

typealias ChannelEvent = ChannelState
typealias OpenChannel = ChannelHandle
typealias ChannelOpenSuccess = ChannelHandle
typealias OpenConfirmedEvent = OpenConfirmedState
typealias OpenFailedEvent = ChannelSendState

/** What an open's waiter completes with: the server's side of the channel. */
data class ChannelOpenConfirmation(val remoteChannel: Int, val initialWindow: Long, val maxPacketSize: Int)

/** A channel this side asked to open, until the server answers. */
class ChannelPending(
    val localId: Int,
    val deferred: CompletableDeferred<*>,
    val channelImpl: ChannelImpl,
    val windowSize: Int,
    val maxPacketSize: Int,
) : TableEntry {
    /** The channel object, once made: a [SshChannel] or a [DirectChannel]. */
    @Volatile
    var channel: Any? = null

    val queue: ChannelImpl get() = channelImpl
    val stateMachine = ChannelLifecycle(channelImpl)
    val openListener = OpenListener(this)

    @Suppress("UNCHECKED_CAST")
    val result: CompletableDeferred<Any?> get() = deferred as CompletableDeferred<Any?>

    override fun getType(): ChannelType = if (channel is DirectChannel) ChannelType.DIRECT_TCPIP else ChannelType.SESSION
}

/** A pending channel's lifecycle as the connection drives it. */
class ChannelLifecycle(private val channel: ChannelImpl) {
    val state: Any? get() = channel.state

    suspend fun tryTransition(event: ChannelStateBase): Boolean = channel.sendAndAwait(event)
}

/** Hands the server's confirmation to the channel that waits for it. */
class OpenListener(private val pending: ChannelPending) {
    fun onConfirmed(message: ChannelOpenConfirmationMessage) {
        (pending.channel as? SshChannel)?.onConfirmed(
            message.senderChannel.toInt(), message.initialWindowSize, message.maximumPacketSize.toInt(),
        )
    }
}

/** An open session channel. */
class ChannelHandle(val channel: SshChannel) : TableEntry {
    val channelNumber: Int get() = channel.channelId

    override fun getType() = ChannelType.SESSION

    /** Open while the server's confirmation is in and neither side has closed the channel. */
    override fun isOpen() = channel.isOpen
}

/** An open direct-tcpip channel. */
class DirectChannelHandle(val channel: DirectChannel) : TableEntry {
    override fun getType() = ChannelType.DIRECT_TCPIP
}

/**
 * The connection's channels by local number: pending opens, then the open channels; remote
 * numbers map back to local ones once known.
 */
class ChannelTable(val kind: Byte) {
    val lock = Any()
    val map = LinkedHashMap<Int, TableEntry>()
    val channelsById: MutableMap<Int, TableEntry> get() = map
    val idsByRemoteNumber = HashMap<Int, Int>()

    fun register(localId: Int, deferred: CompletableDeferred<*>, channel: ChannelImpl, windowSize: Int, maxPacketSize: Int): Boolean =
        synchronized(lock) {
            if (map.containsKey(localId)) {
                false
            } else {
                map[localId] = ChannelPending(localId, deferred, channel, windowSize, maxPacketSize)
                true
            }
        }

    /** Drops the pending open of [localId] if it still waits on [deferred], and returns it. */
    fun release(localId: Int, deferred: CompletableDeferred<*>): ChannelPending? = synchronized(lock) {
        val entry = map[localId] as? ChannelPending
        if (entry != null && entry.deferred === deferred) {
            map.remove(localId)
            entry
        } else {
            null
        }
    }

    fun findPending(localId: Int): ChannelPending? = synchronized(lock) { map[localId] as? ChannelPending }

    fun entryFor(localId: Int): ChannelPending? = findPending(localId)

    /** The open channel [localId] names, or null. */
    fun handleFor(localId: Int): TableEntry? = synchronized(lock) { map[localId]?.takeIf { it !is ChannelPending } }

    fun get(localId: Int): TableEntry? = synchronized(lock) { map[localId] }

    fun add(handle: SessionHandle) {
        synchronized(lock) { map[handle.channelNumber] = handle }
    }

    /** Replaces a pending open with its open channel, and learns its remote number. */
    fun opened(localId: Int, remoteId: Int, entry: TableEntry) {
        synchronized(lock) {
            map[localId] = entry
            idsByRemoteNumber[remoteId] = localId
        }
    }

    fun remove(localId: Int): TableEntry? = synchronized(lock) {
        idsByRemoteNumber.entries.removeIf { it.value == localId }
        map.remove(localId)
    }

    fun snapshot(): List<TableEntry> = synchronized(lock) { map.values.toList() }
}
