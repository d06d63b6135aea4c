/*
 * Drives one agent channel by wrapping each outgoing or incoming event in an action object and a
 * state, passing it to channel.sendAndAwait, and letting the Boolean reply decide the outcome. On
 * refusal, send only logs a warning, while receiveEof, receiveWindowAdjust and sendData throw
 * KeyParseException naming channelId. sendData also checks window and suspends on
 * windowAdjustments while no window is left.
 */
package unnamed

class AgentChannel2(
    val session: AgentSession,
    val connection: SshSession,
    config: ConfigKey,
    @JvmField val channelId: Int,
    @JvmField val remoteId: Int,
    val maxPacketSize: Int,
    windowSize: Long,
    @JvmField val channel: ChannelImpl,
) {
    /** The channel's lifecycle, as the packet handler names it. */
    val lifecycle: ChannelImpl get() = channel

    /**
     * The minimum works out to 8 * 8 * 1024 = 65536, and the constructor's windowSize is used as
     * newWindow.
     */
    val window = WindowBuffer(
        minimum = 8 * 8 * 1024,
        maximumPacketSize = 1,
        newWindow = windowSize,
    )

    val incomingData = ChannelFactory.create(-1)
    val windowAdjustments = ChannelFactory.create(Int.MAX_VALUE)

    val readJob = createLazyOrEager(config, block = DraftSaveAction(this, null, 0))

    suspend fun send(bytes: ByteArray) {
        val action = AgentDataTask(this, bytes, null, 0)
        // A false reply only logs a warning and the method returns, so the bytes are not sent
        // again.
        val sent = channel.sendAndAwait(SendDataState(action)) as Boolean
        if (!sent)
            LOGGER.warn("Received data on closed agent channel")
    }

    suspend fun sendEof() {
        val action = SendEofAction(this, null, 0)
        channel.sendAndAwait(ReceiveCloseState(action))
    }

    suspend fun sendClose() {
        val action = AgentCloseTask(this, null, 2)
        channel.sendAndAwait(SendCloseState(action))
    }

    @Throws(KeyParseException::class)
    suspend fun receiveEof() {
        val action = ReceiveEofAction(2, null, 0)
        // A false reply means the EOF was refused, which the message ties to a duplicate EOF or an
        // EOF after CLOSE.
        val eofReceived = channel.sendAndAwait(ReceiveEofState(action)) as Boolean
        if (!eofReceived) {
            throw KeyParseException(
                HashUtils.concat("Received duplicate EOF or EOF after CLOSE on agent channel ", channelId), null
            )
        }
    }

    @Throws(KeyParseException::class)
    suspend fun receiveWindowAdjust(windowSize: Long) {
        val action = WindowAdjustAction(this, windowSize, null, 0)
        val adjusted = channel.sendAndAwait(WindowAdjustState(action)) as Boolean

        if (!adjusted)
            throw KeyParseException(HashUtils.concat("Received window adjustment after CLOSE on agent channel ", channelId), null)
    }

    @Throws(KeyParseException::class)
    suspend fun sendData(bytes: ByteArray) {
        // sent is handed to every send task and grows by each accepted chunk, so it tracks
        // progress through the array.
        val sent = Counter()

        if (sent.value >= bytes.size)
            return

        while (true) {
            // When no window is left, suspend until the server adjusts it, then check
            // again.
            if (window.available <= 0)
                windowAdjustments.receive()
            else {
                val chunk = Counter()
                // The task is given both chunk and sent, and after an accepted send chunk.value is
                // added to the running total.
                val accepted = channel.sendAndAwait(ReadWindowState(AgentSendTask(chunk, this, bytes, sent, null, 1))) as Boolean

                if (accepted) {
                    sent.value += chunk.value

                    // For a 100-byte array accepted as 60 and then 40, sent becomes 60 and the
                    // loop continues, then reaches 100 and the loop breaks.
                    if (sent.value < bytes.size)
                        continue
                } else
                    throw KeyParseException(
                        HashUtils.concat("Cannot send data after EOF or CLOSE on agent channel ", this.channelId), null
                    )

                break
            }
        }
    }

    /** Pumps the channel for its table handle; the read job already runs, so nothing is left to start. */
    fun run(sink: TransferSink): Any? = Unit

    companion object {
        val LOGGER = LoggerProvider.forClass(AgentChannel2::class.java)
    }
}
