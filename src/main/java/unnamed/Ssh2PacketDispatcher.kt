/*
 * Dispatches one decoded inbound SSH packet as a suspendable callable. invoke first applies the
 * strict key-exchange check, then sends higher-layer packets into packetQueue.queue while a key
 * exchange runs, and after that branches on the message type. Most branches send an event to
 * session.kex and pass the Boolean result to packetQueue.requireAccepted, and some also parse the
 * raw payload and push results to session.authEvents or session fields. Channel messages go
 * straight to packetQueue.handle. After a packet is handled, a replayed queue entry is dropped
 * from the head of the queue, and a byte-limit rekey may be started.
 */
package unnamed

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.sync.withLock

/**
 * Handles one inbound SSH packet.
 *
 * It enforces strict key-exchange ordering and holds back higher-layer packets
 * while a key exchange is running. Each packet goes to the transport state
 * machine, the user-auth listeners or the channel layer. Once the traffic
 * counters pass the session's byte limit, a rekey is started.
 */
class Ssh2PacketDispatcher(
    private val packetType: Int,
    private val messageType: SshMessageType?,
    private val session: SshSession,
    private val packetQueue: ChannelPacketHandler,
    private val queuedPacket: PacketQueueEntry,
    private val packetData: SshMessage,
    private val sequenceNumber: Long,
    private val pendingQueueEntry: PacketQueueEntry?,
) : suspend () -> Unit {

        /**
         * The order matters: the strict check runs before queuing, and queuing runs before
         * dispatch. A queued packet returns at once, so it reaches neither the dispatch branches
         * nor the rekey check at the end.
         */
        override suspend fun invoke() {
            // --- Strict key-exchange enforcement ---
            // Only KEXINIT/NEWKEYS (20, 21) and key-exchange method packets (30-49)
            // are allowed during a strict initial key exchange.
            if (packetType != 20 && packetType != 21 && (packetType < 30 || packetType >= 50)) {
                // The same text goes to checkStrict and, if checkStrict returns false, becomes the
                // thrown exception's message.
                val strictMessage = "Non-KEX packet $messageType is forbidden during strict initial key exchange"
                if (!session.kex.checkStrict(strictMessage)) {
                    // For example, type 94 reaches checkStrict, while types 20, 21, 30 and 49 skip
                    // it, because the upper bound is exclusive at 50.
                    throw RetryableException(strictMessage, null, 2)
                }
            }

            // --- Higher-layer packet queuing during KEX ---
            // While a key exchange is in progress, packets numbered 50 and up are
            // queued rather than dispatched immediately.
            if (session.flagsOpen && session.kex.isKexInProgress && packetType >= 50) {
                // The queue holds at most 1024 entries, so the 1025th higher-layer packet in one
                // exchange throws instead of being added.
                if (packetQueue.queue.size >= 1024) {
                    throw RetryableException("Too many higher-layer packets received during key exchange", null, 6)
                }
                // The queued entry is appended, not packetData. Returning here also skips the head
                // removal and the rekey check below.
                packetQueue.queue.addLast(queuedPacket)
                return
            }

            // messageType is nullable, and a null value matches no named branch, so it lands in
            // else.
            when (messageType) {
                SshMessageType.SSH_MSG_KEXINIT -> {
                    // A second KEXINIT while a key exchange runs and kexState is inactive is
                    // reported to kex first, and then the connection fails whatever send returned.
                    if (session.kex.isKexInProgress && !(session.kex.kexState as StateFlag).state.active) {
                        val accepted = session.kex.send(UnexpectedKexInit())
                        packetQueue.requireAccepted(messageType, accepted)
                        throw RetryableException("Unexpected SSH_MSG_KEXINIT while key exchange is already in progress", null, 2)
                    }
                    // Store the raw KEXINIT payload (with message byte prepended)
                    // for the exchange hash.
                    session.serverKexInit = byteArrayOf(messageType!!.code.toInt().toByte()) + packetData.rawBytes
                    // The cast assumes the decoded message is a KexInitMessage, and any other type
                    // throws ClassCastException.
                    val kexInit = packetData.message as KexInitMessage
                    // A peer-initiated rekey first moves an established session into key exchange.
                    if ((session.kex.established as StateFlag).state.active) {
                        packetQueue.requireAccepted(messageType, session.kex.send(KexStart))
                    }
                    // startKex runs after the optional KexStart, so an established session is
                    // already in key-exchange state when the peer's KEXINIT is applied.
                    packetQueue.requireAccepted(messageType, session.kex.startKex(kexInit))
                    // strictViolation is read after startKex, so it reflects whether this KEXINIT
                    // broke strict ordering.
                    if ((session.kex.strictViolation as StateFlag).state.active) {
                        throw RetryableException("SSH_MSG_KEXINIT was not the first packet during strict initial key exchange", null, 2)
                    }
                }

                SshMessageType.SSH_MSG_NEWKEYS -> {
                    packetQueue.requireAccepted(messageType, session.kex.send(NewKeysReceived))
                }

                SshMessageType.SSH_MSG_SERVICE_ACCEPT -> {
                    // The payload is an SSH string: a length prefix followed by that many bytes.
                    val parser = ArrayBackedBuffer(packetData.rawBytes)
                    val nameLength = parser.readLong()
                    // The length must not exceed 65535 or the bytes left. For example, with size
                    // 20, position 4 and length 30, 30 > 16, so the error is reported and the
                    // method returns without touching kex, the queue or the rekey check.
                    if (nameLength > 65535L || nameLength > parser.size() - parser.byteBuffer.position()) {
                        ErrorReporter.report(nameLength, parser, "/seq/0")
                        return
                    }
                    val serviceNameStr = String(parser.readBytes(nameLength), StandardCharsets.US_ASCII)
                    val kex = session.kex
                    // Only the service name "ssh-userauth" produces an event, and any other name
                    // passes false to requireAccepted.
                    val accepted = if (serviceNameStr == "ssh-userauth") {
                        kex.send(ReceiveServiceAccept(serviceNameStr))
                    } else {
                        false
                    }
                    packetQueue.requireAccepted(messageType, accepted)
                }

                SshMessageType.SSH_MSG_IGNORE -> {
                    packetQueue.requireAccepted(messageType, session.kex.send(IgnoreReceived))
                }

                SshMessageType.SSH_MSG_DEBUG -> {
                    val debug = packetData.message as DebugMessage
                    packetQueue.requireAccepted(messageType, session.kex.send(DebugReceived(debug)))
                }

                SshMessageType.SSH_MSG_UNIMPLEMENTED -> {
                    val buf = ByteBuffer.wrap(packetData.rawBytes)
                    buf.order(ByteOrder.BIG_ENDIAN)
                    // The first four payload bytes are read big-endian as a signed int and masked
                    // to unsigned. For example, FF FF FF FE gives -2, which becomes 4294967294.
                    val seq = buf.int.toLong() and 0xFFFFFFFFL
                    SshSession.logger.warn("Peer reported packet $seq as unimplemented")
                }

                SshMessageType.SSH_MSG_GLOBAL_REQUEST -> {
                    try {
                        val request = GlobalRequestMessage(ArrayBackedBuffer(packetData.rawBytes))
                        request.parse()
                        packetQueue.requireAccepted(messageType, session.kex.send(GlobalRequestReceived(request)))
                    } catch (e: RetryableException) {
                        throw e
                    } catch (e: Exception) {
                        throw RetryableException("Malformed SSH_MSG_GLOBAL_REQUEST", e, 4)
                    }
                }

                SshMessageType.SSH_MSG_CHANNEL_OPEN,
                SshMessageType.SSH_MSG_CHANNEL_OPEN_CONFIRMATION,
                SshMessageType.SSH_MSG_CHANNEL_OPEN_FAILURE,
                SshMessageType.SSH_MSG_CHANNEL_WINDOW_ADJUST,
                SshMessageType.SSH_MSG_CHANNEL_DATA,
                SshMessageType.SSH_MSG_CHANNEL_EXTENDED_DATA,
                SshMessageType.SSH_MSG_CHANNEL_EOF,
                SshMessageType.SSH_MSG_CHANNEL_CLOSE,
                SshMessageType.SSH_MSG_CHANNEL_REQUEST,
                SshMessageType.SSH_MSG_CHANNEL_SUCCESS,
                SshMessageType.SSH_MSG_CHANNEL_FAILURE -> {
                    // Channel messages bypass session.kex entirely, and the channel handler
                    // receives the decoded message.
                    packetQueue.handle(checkNotNull(messageType), packetData)
                }

                SshMessageType.SSH_MSG_USERAUTH_SUCCESS -> {
                    packetQueue.requireAccepted(messageType, session.kex.send(AuthSucceeded))
                    // trySend does not suspend, and its result is ignored. With no authEvents
                    // channel, only the kex event happens.
                    session.authEvents?.trySend(AuthSuccess)
                }

                SshMessageType.SSH_MSG_USERAUTH_FAILURE -> {
                    val events = session.authEvents
                    val failure = UserAuthFailureMessage(ArrayBackedBuffer(packetData.rawBytes))
                    // Parsing happens before the kex send, so a malformed failure message throws
                    // before kex sees AuthFailed.
                    failure.parse()
                    packetQueue.requireAccepted(messageType, session.kex.send(AuthFailed))
                    if (events != null) {
                        // toSet drops duplicate method names, and any non-zero partialSuccess byte
                        // counts as true.
                        val methods = failure.methodNames.value.items.toSet()
                        val partialSuccess = failure.partialSuccess != 0
                        events.trySend(AuthFailure(methods, partialSuccess))
                    }
                }

                SshMessageType.SSH_MSG_USERAUTH_BANNER -> {
                    val banner = UserAuthBannerMessage(ArrayBackedBuffer(packetData.rawBytes))
                    banner.parse()
                    packetQueue.requireAccepted(messageType, session.kex.send(BannerReceived(banner)))
                }

                // Message 60 means PK_OK or INFO_REQUEST depending on the running auth method.
                SshMessageType.SSH_MSG_USERAUTH_INFO_REQUEST -> {
                    // The kex event is sent before the payload is interpreted, whichever auth
                    // method is running.
                    packetQueue.requireAccepted(messageType, session.kex.send(AuthMethodMessage))
                    val events = session.authEvents
                    if (events != null && session.currentAuthMethod is PublicKeyAuth) {
                        val parser = ArrayBackedBuffer(packetData.rawBytes)
                        val algorithmLength = parser.readLong()
                        // The algorithm name is capped at 65535 bytes, while the key blob after it
                        // is only checked against the bytes left.
                        if (algorithmLength > 65535L || algorithmLength > parser.size() - parser.byteBuffer.position()) {
                            ErrorReporter.report(algorithmLength, parser, "/seq/0")
                            return
                        }
                        val algorithm = String(parser.readBytes(algorithmLength), StandardCharsets.US_ASCII)
                        val blobLength = parser.readLong()
                        if (blobLength > parser.size() - parser.byteBuffer.position()) {
                            ErrorReporter.report(blobLength, parser, "/seq/0")
                            return
                        }
                        val blob = parser.readBytes(blobLength)
                        events.trySend(PublicKeyOk(algorithm, blob))
                    } else if (events != null && session.currentAuthMethod is KeyboardInteractiveAuth) {
                        val request = UserAuthInfoRequestMessage(ArrayBackedBuffer(packetData.rawBytes))
                        request.parse()
                        val name = String(request.name.bytes, Charsets.UTF_8)
                        val instruction = String(request.instruction.bytes, Charsets.UTF_8)
                        val prompts = request.prompts.map {
                            // A prompt echoes when its echo byte is non-zero.
                            InfoPrompt(String(it.prompt.bytes, Charsets.UTF_8), it.echo != 0)
                        }
                        events.trySend(InfoRequest(name, instruction, ArrayList(prompts)))
                    } else {
                        // This path runs when there is no authEvents channel or the running method
                        // is neither public-key nor keyboard-interactive, and it sends a second
                        // event to kex for the same packet.
                        val request = UserAuthInfoRequestMessage(ArrayBackedBuffer(packetData.rawBytes))
                        request.parse()
                        packetQueue.requireAccepted(messageType, session.kex.send(InfoRequestReceived(request)))
                    }
                }

                SshMessageType.SSH_MSG_REQUEST_SUCCESS -> {
                    packetQueue.requireAccepted(messageType, session.kex.send(GlobalReplyReceived))
                    val payload = packetData.rawBytes
                    // Replies are matched to requests oldest first. The pending request is
                    // completed before the empty case throws, and a success completes with the raw
                    // payload.
                    val pending = session.pendingGlobalRequests.removeFirstOrNull()
                    pending?.complete(payload)
                    if (pending == null) {
                        throw RetryableException("Received SSH_MSG_REQUEST_SUCCESS with no pending global request", null, 6)
                    }
                }

                SshMessageType.SSH_MSG_REQUEST_FAILURE -> {
                    packetQueue.requireAccepted(messageType, session.kex.send(GlobalReplyReceived))
                    val pending = session.pendingGlobalRequests.removeFirstOrNull()
                    // A failure completes the oldest pending request with null instead of a
                    // payload.
                    pending?.complete(null)
                    if (pending == null) {
                        throw RetryableException("Received SSH_MSG_REQUEST_FAILURE with no pending global request", null, 6)
                    }
                }

                SshMessageType.SSH_MSG_DISCONNECT -> {
                    val parser = ArrayBackedBuffer(packetData.rawBytes)
                    val rawCode = parser.readLong()
                    val name = DisconnectReason.byCode[rawCode]
                    val reasonLen = parser.readLong()
                    // The description length is checked only against the bytes left, and a bad
                    // length returns before kex receives DisconnectReceived.
                    if (reasonLen > parser.size() - parser.byteBuffer.position()) {
                        ErrorReporter.report(reasonLen, parser, "/seq/0")
                        return
                    }
                    val reason = String(parser.readBytes(reasonLen), StandardCharsets.UTF_8)
                    // The language tag is read but not used.
                    val langLen = parser.readLong()
                    if (langLen > 65535L || langLen > parser.size() - parser.byteBuffer.position()) {
                        ErrorReporter.report(langLen, parser, "/seq/0")
                        return
                    }
                    val langBytes = parser.readBytes(langLen)
                    String(langBytes, StandardCharsets.US_ASCII)
                    SshSession.logger.info("Received SSH_MSG_DISCONNECT from server: reason=$name, description=$reason")
                    // The kex event is sent only after the whole disconnect payload has parsed.
                    packetQueue.requireAccepted(messageType, session.kex.send(DisconnectReceived))
                }

                SshMessageType.SSH_MSG_EXT_INFO -> {
                    // The kex event is sent before parsing, so kex sees ExtInfoReceived even if
                    // the payload turns out to be malformed.
                    packetQueue.requireAccepted(messageType, session.kex.send(ExtInfoReceived))
                    val extInfo = ExtInfoMessage(ArrayBackedBuffer(packetData.rawBytes), 0)
                    extInfo.parse()
                    session.applyExtInfo(extInfo)
                }

                SshMessageType.SSH_MSG_PING -> {
                    packetQueue.requireAccepted(messageType, session.kex.send(KeepAliveReceived))
                    val ping = PingMessage(ArrayBackedBuffer(packetData.rawBytes))
                    ping.parse()
                    // The ping is parsed first, and then the session builds the reply from it.
                    session.answerPing(ping)
                }

                SshMessageType.SSH_MSG_PONG -> {
                    packetQueue.requireAccepted(messageType, session.kex.send(KeepAliveReceived))
                    val parser = ArrayBackedBuffer(packetData.rawBytes)
                    val dataLength = parser.readLong()
                    if (dataLength > parser.size() - parser.byteBuffer.position()) {
                        ErrorReporter.report(dataLength, parser, "/seq/0")
                        return
                    }
                    val data = parser.readBytes(dataLength)
                    // Only an 8-byte payload is decoded, as a big-endian long. For example, seven
                    // zero bytes then 2A give 42, and this is applied under pingLock.
                    if (data.size == 8) {
                        val pongValue = ByteBuffer.wrap(data).long
                        session.pingLock.withLock { session.onPong(pongValue) }
                    } else {
                        SshSession.logger.debug("Ignoring opaque SSH_MSG_PONG payload (${data.size} bytes)")
                    }
                }

                // --- Key-exchange method packets (30-49) and anything unknown ---
                else -> {
                    // The packet-type byte is put back in front of the payload for the
                    // key-exchange parsers below.
                    val rawData = byteArrayOf(packetType.toByte()) + packetData.rawBytes
                    val kexAlgo = session.keyExchangeAlgorithm
                    // With no negotiated algorithm, algorithm is null and every family test fails,
                    // so the packet falls to the range check.
                    val algorithm = if (kexAlgo != null) KexAlgorithm.forName(kexAlgo) else null
                    // Type 31 is read as an ECDH reply, a DH reply or a GEX group, depending on
                    // the family, and type 33 is handled only for GEX.
                    if (algorithm?.family == KexFamily.ECDH && packetType == 31) {
                        val parser = EcdhReplyParser(ArrayBackedBuffer(rawData))
                        try {
                            parser.parse()
                        } catch (e: Exception) {
                            // ECDH parse failures are wrapped as KeyExchangeException with the
                            // original as cause.
                            throw KeyExchangeException("Malformed key exchange reply", e)
                        }
                        val reply = parser.result as EcdhReply
                        val accepted = session.kex.send(EcdhReplyReceived(reply))
                        packetQueue.requireAccepted(messageType!!, accepted)
                    } else if (algorithm?.family == KexFamily.DH && packetType == 31) {
                        val parser = DhReplyParser(ArrayBackedBuffer(rawData))
                        parser.parse()
                        val reply = parser.result as DhReply
                        val accepted = session.kex.send(DhReplyReceived(reply))
                        packetQueue.requireAccepted(messageType!!, accepted)
                    } else if (algorithm?.family == KexFamily.DH_GEX && packetType == 31) {
                        val parser = DhGexParser(ArrayBackedBuffer(rawData))
                        parser.parse()
                        val group = parser.result as DhGexGroup
                        // The GEX group is stored on the session before kex receives the event.
                        session.dhGexGroup = group
                        val accepted = session.kex.send(DhGexGroupReceived(group))
                        packetQueue.requireAccepted(messageType!!, accepted)
                    } else if (algorithm?.family == KexFamily.DH_GEX && packetType == 33) {
                        val parser = DhGexParser(ArrayBackedBuffer(rawData))
                        parser.parse()
                        val reply = parser.result as DhGexReply
                        val accepted = session.kex.send(DhGexReplyReceived(reply))
                        packetQueue.requireAccepted(messageType!!, accepted)
                    } else if (packetType in 30 until 50) {
                        val unexpected = "Unexpected key-exchange packet ${packetData.type} for negotiated algorithm ${session.keyExchangeAlgorithm}"
                        // Under strict mode, before flagsOpen is set, an unmatched key-exchange
                        // packet ends the connection. Otherwise it is answered with UNIMPLEMENTED
                        // carrying this packet's sequence number.
                        if (session.kex.strictMode && !session.flagsOpen) {
                            throw RetryableException(unexpected, null, 6)
                        }
                        SshSession.logger.warn("$unexpected; sending SSH_MSG_UNIMPLEMENTED")
                        session.sendUnimplemented(sequenceNumber)
                    } else {
                        SshSession.logger.warn("Sending SSH_MSG_UNIMPLEMENTED for packet ${packetData.type}")
                        // Unknown types outside 30-49 are always answered with UNIMPLEMENTED and
                        // do not fail the connection.
                        session.sendUnimplemented(sequenceNumber)
                    }
                }
            }

            // A packet replayed from the queue is removed once it has been handled.
            if (pendingQueueEntry != null) {
                // This removes the head of the queue, so a replayed entry is expected to sit first
                // when it is dispatched.
                packetQueue.queue.removeFirst()
            }
            // No byte-limit rekey starts while flagsOpen is set or queued packets are still
            // waiting to be replayed.
            if (session.flagsOpen || packetQueue.queue.isNotEmpty()) {
                return
            }
            if (!(session.kex.established as StateFlag).state.active) {
                return
            }
            // Either direction reaching the limit is enough. For example, with a limit of 1000,
            // sent 400 and received 1000, the check falls through to start a rekey.
            if (session.traffic.bytesSent < session.rekeyByteLimit && session.traffic.bytesReceived < session.rekeyByteLimit) {
                return
            }
            // check throws IllegalStateException when kex refuses KexStart in its current state.
            check(session.kex.send(KexStart)) { "Byte-limit rekey is not valid in the current SSH state" }
        }
}
