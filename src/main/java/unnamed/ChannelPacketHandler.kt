/*
 * Routes incoming SSH channel messages to the channel they name and pulls packets off a queue or
 * the connection for dispatch. For most message types, handleChannelPacket first asks the session
 * registry whether the message is allowed. If it is not, checkState throws a RetryableException.
 * Open confirmations and failures for a known channel run through the channel's lifecycle via
 * sendAndAwait. Data, EOF, close and window messages go straight to the handler that matches the
 * channel handle's kind. readPackets feeds one packet per call into the session dispatcher and
 * then waits for any pending key exchange job.
 */
package unnamed

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayDeque

/** Dispatches channel-related SSH packets. */
class ChannelPacketHandler(
    val connection: SshSession,
) {
    /**
     * Returns normally when sent is true. Otherwise it throws a RetryableException naming the
     * message type. requireAccepted and each branch of handleChannelPacket depend on this.
     */
    fun checkState(messageType: Any?, sent: Boolean) {
        if (!sent) {
            throw RetryableException("Unexpected SSH packet $messageType in the current protocol state")
        }
    }

    /** Channel message handling pipeline. */
    @Suppress("DuplicatedCode")
    suspend fun handleChannelPacket(messageType: SshMessageType, message: SshMessage) {
        // Any type not listed here throws. For the first nine types the registry check runs before
        // the handler, so a message the registry refuses never reaches it.
        when (messageType) {
            SshMessageType.CHANNEL_OPEN -> {
                checkState(messageType, connection.registry.check(ChannelMessageEvent))
                connection.handleChannelOpen(message)
            }
            SshMessageType.CHANNEL_OPEN_CONFIRMATION -> {
                checkState(messageType, connection.registry.check(ChannelMessageEvent))
                handleChannelOpenConfirmation(messageType, message)
            }
            SshMessageType.CHANNEL_OPEN_FAILURE -> {
                checkState(messageType, connection.registry.check(ChannelMessageEvent))
                handleChannelOpenFailure(messageType, message)
            }
            SshMessageType.CHANNEL_WINDOW_ADJUST -> {
                checkState(messageType, connection.registry.check(ChannelMessageEvent))
                handleWindowAdjust(message)
            }
            SshMessageType.CHANNEL_DATA -> {
                checkState(messageType, connection.registry.check(ChannelMessageEvent))
                handleChannelData(message)
            }
            SshMessageType.CHANNEL_EXTENDED_DATA -> {
                checkState(messageType, connection.registry.check(ChannelMessageEvent))
                handleExtendedData(message)
            }
            SshMessageType.CHANNEL_EOF -> {
                checkState(messageType, connection.registry.check(ChannelMessageEvent))
                handleEof(message)
            }
            SshMessageType.CHANNEL_CLOSE -> {
                checkState(messageType, connection.registry.check(ChannelMessageEvent))
                handleChannelClose(message)
            }
            SshMessageType.CHANNEL_REQUEST -> {
                checkState(messageType, connection.registry.check(ChannelMessageEvent))
                handleChannelRequest(message)
            }
            SshMessageType.CHANNEL_SUCCESS -> {
                // CHANNEL_SUCCESS and CHANNEL_FAILURE are only checked against the registry and
                // are not routed to a channel. The recipient is the first four bytes read
                // big-endian, so 00 00 00 05 gives 5. The toUInt().toInt() round trip keeps the
                // same bits, so ids above Int.MAX_VALUE come out negative.
                val reqDecoder = ByteBuffer.wrap(message.rawBytes)
                reqDecoder.order(ByteOrder.BIG_ENDIAN)
                val channelId = reqDecoder.int.toUInt().toInt()
                checkState(messageType, connection.registry.check(ChannelSuccessEvent(channelId)))
            }
            SshMessageType.CHANNEL_FAILURE -> {
                val reqDecoder = ByteBuffer.wrap(message.rawBytes)
                reqDecoder.order(ByteOrder.BIG_ENDIAN)
                val channelId = reqDecoder.int.toUInt().toInt()
                checkState(messageType, connection.registry.check(ChannelFailureEvent(channelId)))
            }
            else -> throw RetryableException("Unexpected channel packet $messageType")
        }
    }

    /**
     * Check for channel confirmation.
     */
    @Suppress("DuplicatedCode")
    private suspend fun handleChannelOpenConfirmation(
        messageType: SshMessageType,
        message: SshMessage,
    ) {
        // The message is parsed before any field is read. The recipient channel picks the local
        // entry, and the remote channel is the id used in any later reply.
        val confirmation = DecodeConfirmation(ArrayBackedBuffer(message.rawBytes))
        confirmation.parse()
        val channelNumber = confirmation.recipientChannel.toInt()
        val channel = connection.channels.entryFor(channelNumber)
        // With no local entry, the registry decides. A refusal throws through checkState, and an
        // acceptance ends the call without touching any channel.
        if (channel == null) {
            kotlin.run {
                val check = connection.registry.check(OpenConfirmationEvent(confirmation))
                checkState(messageType, check)
            }
            return
        }
        val destinationChannel = confirmation.remoteChannel.toInt()
        val initialWindow = confirmation.initialWindow
        val maxPacketSize = confirmation.maxPacketSize
        // This is null when toIntOrNull cannot turn the advertised maximum packet size into an
        // Int. The confirmation task receives it in that form.
        val maxUint3 = maxPacketSize.toIntOrNull()
        val latchValue = Latch()
        val forwardCallback = ValueHolder()
        channel.channelImpl.run {
            val handleConfirm = ChannelOpenConfirmationTask(
                connection,
                channel,
                destinationChannel,
                maxUint3,
                latchValue,
                channelNumber,
                initialWindow,
                forwardCallback,
            )
            // sendAndAwait reports whether the lifecycle took the OpenConfirmedState. A false
            // result throws and names the lifecycle's current state, so forwarding and rejection
            // below are both skipped.
            val confirmResult = sendAndAwait(OpenConfirmedState(handleConfirm))
            if (!confirmResult) {
                throw RetryableException("Channel confirmation in $state state for channel $channelNumber")
            }
        }
        // Forwarding starts only after the confirmation was accepted, outside the lifecycle block,
        // and runs in the channel's own scope so that the packet loop goes on.
        (forwardCallback.value as DirectChannel?)?.let { direct -> direct.scope.start { direct.runForwarding() } }
        // The latch is set when the maximum packet size is invalid. The channel is then rejected;
        // the confirmation task set no forward callback, so no forwarding was started.
        if (latchValue.value == true) {
            SshSession.LOG.warn("Rejecting channel confirmation with invalid maximum packet size: $maxPacketSize")
            channel.channelImpl.sendAndAwait(ChannelRejectState(RejectChannelOpen(connection, destinationChannel)))
        }
    }

    /** Open failed. */
    @Suppress("DuplicatedCode")
    private suspend fun handleChannelOpenFailure(
        messageType: SshMessageType,
        message: SshMessage,
    ) {
        // This follows the same lookup and registry fallback as an open confirmation, but parses a
        // ChannelOpenFailureMessage.
        val confirmation = ChannelOpenFailureMessage(ArrayBackedBuffer(message.rawBytes))
        confirmation.parse()
        val channelNumber = confirmation.recipientChannel.toInt()
        val channel = connection.channels.entryFor(channelNumber)
        if (channel == null) {
            kotlin.run {
                val check = connection.registry.check(OpenFailureEvent(confirmation))
                checkState(messageType, check)
            }
            return
        }
        channel.channelImpl.run {
            // A false result from the lifecycle throws, naming its state and the channel number.
            val confirmResult = sendAndAwait(ChannelSendState(ChannelFailedAction(connection, channelNumber, channel, null, 1)))
            if (!confirmResult) {
                throw RetryableException("Channel failure in $state state for channel $channelNumber")
            }
        }
    }

    private suspend fun handleWindowAdjust(message: SshMessage) {
        // The payload is two big-endian 32-bit values: the recipient channel, then the number of
        // bytes to add to the window.
        val windowAdjustDecoder = ByteBuffer.wrap(message.rawBytes)
        windowAdjustDecoder.order(ByteOrder.BIG_ENDIAN)
        val channelId = windowAdjustDecoder.int.toUInt()
        // The increment is widened through UInt to Long, so all 32 bits count as unsigned. FF FF
        // FF FF becomes 4294967295, not -1.
        val increment = windowAdjustDecoder.int.toUInt()
        val channelIdInt = channelId.toInt()
        val channelHandle = connection.channels.handleFor(channelIdInt)
        when (channelHandle) {
            is ChannelHandle -> channelHandle.channel.receiveWindowAdjust(increment.toLong())
            is DirectChannelHandle -> channelHandle.channel.handleWindowAdjust(increment.toLong())
            is AgentChannel -> channelHandle.channel.receiveWindowAdjust(increment.toLong())
            // An id with no handle of any kind ends the call with a RetryableException.
            null -> throw RetryableException("Window adjust for unknown channel $channelIdInt")
        }
    }

    private suspend fun handleChannelData(message: SshMessage) {
        val channelData = message.channelData
        val channelId = channelData.recipient.toInt()
        val channelHandle = connection.channels.handleFor(channelId)
        when (channelHandle) {
            is ChannelHandle -> {
                val channel = channelHandle.channel
                val data = channelData.data.bytes
                // A read-only channel receives a read-only ByteBuffer view over the payload array,
                // so the receiver cannot write into that array through the buffer. Other channels
                // receive the bytes themselves.
                if (channel.readOnly) {
                    val readBuffer = ByteBuffer.wrap(data)
                    channel.receiveData(readBuffer.asReadOnlyBuffer())
                } else {
                    channel.receiveData(data)
                }
            }
            is AgentChannel -> channelHandle.channel.send(channelData.data.bytes)
            is DirectChannelHandle -> channelHandle.channel.handleData(channelData.data.bytes)
            // Data for an agent channel goes to its send, and data for a direct channel goes to
            // handleData. An unknown id throws.
            null -> throw RetryableException("Channel data for unknown channel $channelId")
        }
    }

    private suspend fun handleExtendedData(message: SshMessage) {
        val extData = message.extendedData
        val channelId = extData.recipient.toInt()
        val channelHandle = connection.channels.handleFor(channelId)
        when (channelHandle) {
            is ChannelHandle -> {
                val channel = channelHandle.channel
                // The data type code keeps its 32 bits through the UInt round trip and reaches
                // receiveExtendedData as an Int. Only plain channel handles accept extended data.
                val dataType = extData.dataType.toUInt()
                val data = extData.data.bytes
                channel.receiveExtendedData(dataType.toInt(), data)
            }
            is DirectChannelHandle,
            is AgentChannel,
            -> throw RetryableException("Extended data is invalid for channel $channelId")
            // Direct and agent channels throw above, and an unknown id throws here, so extended
            // data never reaches them silently.
            null -> throw RetryableException("Extended data for unknown channel $channelId")
        }
    }

    private suspend fun handleEof(message: SshMessage) {
        // The recipient channel is the first big-endian 32-bit value. It is routed to the EOF
        // handler that matches the handle's kind.
        val eofDecoder = ByteBuffer.wrap(message.rawBytes)
        eofDecoder.order(ByteOrder.BIG_ENDIAN)
        val channelId = eofDecoder.int.toUInt().toInt()
        val channelHandle = connection.channels.handleFor(channelId)
        when (channelHandle) {
            is ChannelHandle -> channelHandle.channel.receiveEof()
            is DirectChannelHandle -> channelHandle.channel.handleEof()
            is AgentChannel -> channelHandle.channel.receiveEof()
            null -> throw RetryableException("EOF for unknown channel $channelId")
        }
    }

    private suspend fun handleChannelClose(message: SshMessage) {
        val closeDecoder = ByteBuffer.wrap(message.rawBytes)
        closeDecoder.order(ByteOrder.BIG_ENDIAN)
        val channelId = closeDecoder.int.toUInt().toInt()
        SshSession.LOG.debug("Received CHANNEL_CLOSE for local channel $channelId")
        val channelHandle = connection.channels.handleFor(channelId)
        // For an agent channel, a close from the peer calls sendEof. The other kinds get their own
        // close handler.
        when (channelHandle) {
            is ChannelHandle -> channelHandle.channel.receiveClose()
            is DirectChannelHandle -> channelHandle.channel.handleClose()
            is AgentChannel -> channelHandle.channel.sendEof()
            null -> throw RetryableException("Close for unknown channel $channelId")
        }
    }

    @Suppress("DuplicatedCode")
    private suspend fun handleChannelRequest(message: SshMessage) {
        val context = ChannelRequestParser(ArrayBackedBuffer(message.rawBytes))
        context.parse()
        val channelId = context.recipientChannel.toInt()
        val ioContext = RequestContext(context)
        // Each channel kind gets a ReceiveRequestState on its lifecycle. Plain channels wrap an
        // SshRequestCoroutine in a RetryAction, while direct and agent channels get a
        // RequestAction with different numeric arguments. A missing handle falls to else and
        // throws.
        val success = when (val channelHandle = connection.channels.handleFor(channelId)) {
            is ChannelHandle -> {
                val handleRequest = SshRequestCoroutine(ioContext, context, channelHandle)
                val state = ReceiveRequestState(RetryAction(handleRequest))
                channelHandle.channel.lifecycle.sendAndAwait(state)
            }
            is DirectChannelHandle ->
                channelHandle.channel.lifecycle.sendAndAwait(ReceiveRequestState(RequestAction(ioContext, 0)))
            is AgentChannel ->
                channelHandle.channel.lifecycle.sendAndAwait(ReceiveRequestState(RequestAction(ioContext, 1)))
            else -> throw RetryableException("Channel request for unknown channel $channelId")
        }
        // A false result means the lifecycle did not take the request in its current state.
        if (!success) {
            throw RetryableException("Channel request is invalid for channel $channelId lifecycle")
        }
    }

    /** Takes the next packet from the packet queue, or reads one from the connection, and dispatches it. */
    suspend fun readPackets() {
        // When the queue holds entries, the dispatcher runs a QueueDrainTask, and its result
        // becomes this call's packet. Otherwise the connection is read.
        val packetQueueEntry: PacketQueueEntry? = if (packetQueue.isEmpty()) {
            null
        } else {
            val deserializeTask = QueueDrainTask(connection, this)
            connection.dispatcher.sendWithDefaults(block = deserializeTask)
        }
        // Queued packets come first, then a fresh read. If the read yields nothing, the call
        // returns without dispatching.
        val packetContext = packetQueueEntry ?: connection.channelConfig.readPacket() ?: return
        val message = packetContext.message
        val sequenceNumber = packetContext.sequenceNumber
        val packetSize = packetContext.length
        val messageType = message.messageType
        SshSession.LOG.debug("Received packet: $messageType")
        // The dispatcher gets the queue entry as well. It is null when the packet came straight
        // from the connection.
        connection.dispatcher.sendWithDefaults(
            block = Ssh2PacketDispatcher(packetSize, messageType, connection, this, packetContext, message, sequenceNumber, packetQueueEntry),
        )
        val keyExchangeJobValue = connection.keyExchangeJob
        // A pending key exchange job is joined before returning and then cleared, so the next call
        // reads only after it finishes and does not join it again.
        if (keyExchangeJobValue != null) {
            keyExchangeJobValue.join()
            connection.keyExchangeJob = null
        }
    }

    /**
     * readPackets only tests this deque for emptiness. It is shared with the dispatcher tasks
     * through this handler and through queue.
     */
    val packetQueue = ArrayDeque<PacketQueueEntry>()

    // The names the packet dispatcher uses for the members above.
    val queue: ArrayDeque<PacketQueueEntry> get() = packetQueue

    /**
     * This is the same check as checkState. A false accepted value throws a RetryableException.
     */
    fun requireAccepted(messageType: Any?, accepted: Boolean) = checkState(messageType, accepted)

    /**
     * This delegates directly to handleChannelPacket, with the same registry checks and
     * exceptions.
     */
    suspend fun handle(messageType: SshMessageType, message: SshMessage) = handleChannelPacket(messageType, message)
}
