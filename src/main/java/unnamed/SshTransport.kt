package unnamed

import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.zip.Deflater
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class SshTransport(val transport: Transport) {
    companion object {
        @JvmField
        val logger: Logger = LoggerFactory.getLogger(SshTransport::class.java)

        val log: Logger get() = logger

        @JvmStatic
        fun parsePacketBody(buffer: ByteBuffer): ArrayBackedBuffer {
            try {
                val packet = ArrayBackedBuffer(buffer)
                // Body format: byte padding_length, byte[n1] payload, byte[n2] random_padding
                val length = packet.readUnsignedByte()

                // Padding must be at least 4 bytes and leave room for the padding
                // length byte and at least one payload byte
                if (length < 4 || length > packet.size() - 2) {
                    throw CertificateException2(length, packet, "/seq/0", 0x00)
                }

                // Payload length: everything except the padding length byte and the padding
                val payloadLength = (packet.size() - length - 1).toInt().toLong()
                if (payloadLength > Int.MAX_VALUE) {
                    throw IllegalArgumentException("Java ByteBuffer can't be limited beyond Integer.MAX_VALUE")
                }

                // Restrict buffer to payload without padding and indicate read
                // bytes. Bytes after the payload are ignored.
                val payloadRegion = packet.buffer.slice().apply {
                    limit(payloadLength.toInt())
                }
                // Advancing the position marks the payload as consumed and leaves the random
                // padding unread.
                packet.buffer.position(packet.buffer.position() + payloadLength.toInt())

                // Create region buffer with payload bytes
                return ArrayBackedBuffer(payloadRegion)
            } catch (e: RuntimeException) {
                // Runtime errors with an unwrappable cause are reported as a malformed body;
                // others are rethrown unchanged.
                throw ResultHolder2.unwrapCause(e)
                    ?.let { WrappedException("Malformed SSH packet body", it) }
                    ?: e
            }
        }
    }

    // The names the key exchange bodies give the incoming compression and sequence number.
    var compression: CompressionState?
        get() = inDecompressor
        set(value) {
            inDecompressor = value
        }

    var compressionActive: Boolean
        get() = inCompressionEnabled
        set(value) {
            inCompressionEnabled = value
        }

    var sequenceNumber: Long
        get() = inSeq
        set(value) {
            inSeq = value
        }

    var outCipher: PacketCipher? = null
    var outMac: PacketMac? = null

    var inCipher: PacketCipher? = null
    var inMac: PacketMac? = null

    // AEAD ciphers
    var outAeadCipher: AeadCipher? = null
    var inAeadCipher: AeadCipher? = null

    // Encrypt-then-MAC mode
    var outEncryptThenMac: Boolean = false
    var inEncryptThenMac: Boolean = false

    var outSeq = 0L
    var inSeq = 0L

    // Compression
    var outCompressor: CompressionState? = null
    var inDecompressor: CompressionState? = null
    var outCompressionEnabled = false
    var inCompressionEnabled = false

    @Volatile
    var outBytes = 0L

    @Volatile
    var inBytes = 0L

    val random = SecureRandom()

    suspend fun readBanner(): SshIdentification {
        var seenCR = false
        val bannerBytes = ByteArrayOutputStream()

        while (true) {
            val b = transport.readBytes(1)[0]
            bannerBytes.write(b.toInt())

            // Protect from resource exhaustion.
            if (bannerBytes.size() > 255) {
                throw WrappedException("Banner too long", null)
            }

            if (b == '\n'.code.toByte()) {
                break
            } else if (b == '\r'.code.toByte()) {
                seenCR = true
            } else if (b == 0.toByte() || seenCR) {
                throw WrappedException("Malformed SSH identification", null)
            }
        }

        val buffer = SshIdentification(ArrayBackedBuffer(bannerBytes.toByteArray()))

        try {
            buffer.parse()
        } catch (e: RuntimeException) {
            throw ResultHolder2.unwrapCause(e)
                ?.let { WrappedException("Malformed SSH identification", it) }
                ?: e
        }

        return buffer
    }

    suspend fun writePacket(type: Int, payload: ByteArray) {
        val buffers = encodeCompressed(outSeq, type, payload)
        writeBuffers(buffers)
        outBytes += buffers.sumOf { it.size }
        outSeq++
    }

    /**
     * Coalesce and send multiple fully-encoded packets in a single write.
     */
    suspend fun writePackets(packets: ArrayList<Pair<*, *>>) {
        // In AEAD mode each packet yields two buffers (the length and the body), hence twice the
        // packet count.
        val buffers = ArrayList<ByteArray>(packets.size shl 1) // Pre-alloc twice the size
        // If encoding or writing throws, outSeq stays unchanged. Each packet still gets
        // consecutive numbers.
        var seqOff = 0L // Keep track without mutating outSeq until final send

        for (packet in packets) {
            val plaintext = packet.second as ByteArray
            buffers.addAll(encodeCompressed(
                outSeq + seqOff, (packet.first as Number).toInt(), plaintext))
            seqOff++
        }

        writeBuffers(buffers)
        outBytes += buffers.sumOf { it.size }
        // Advanced only after the whole batch is written, by exactly one per packet.
        outSeq += packets.size
    }

    /**
     * Writes the given [buffers] as one buffer using only a single write.
     */
    suspend fun writeBuffers(buffers: List<ByteArray>) {
        // A single buffer is written as is. Several buffers are copied into one array, so the AEAD
        // length and body never go out in separate writes.
        if (buffers.size == 1) {
            transport.writeBytes(buffers.first())
        } else {
            transport.writeBytes(ByteBuffer
                .allocate(buffers.sumOf { it.size })
                .apply { buffers.forEach { put(it) } }
                .array()
            )
        }
    }

    fun encodeCompressed(seq: Long, type: Int, payload: ByteArray): List<ByteArray> {
        val compressor = outCompressor
        if (compressor == null || !outCompressionEnabled) {
            return buildPacket(seq, type, payload)
        }

        // Compress (type || payload) together so they share a single deflate
        // stream.
        val toCompress = byteArrayOf(type.toByte()) + payload

        val z = compressor.deflater
        z.setInput(toCompress)
        // The 64 extra bytes leave room for flush markers when the input barely compresses.
        var buf = ByteArray(maxOf(64, toCompress.size + 64))
        var len = 0
        while (true) {
            // SYNC_FLUSH ends each packet on a byte boundary, so the peer can inflate every packet
            // fully on its own while both sides keep one shared deflate stream and dictionary.
            val n = z.deflate(buf, len, buf.size - len, Deflater.SYNC_FLUSH)
            len += n
            // Deflate returns 0 only once all pending output has been flushed. If it fills the
            // buffer instead, the buffer is doubled and the loop calls deflate again.
            if (n == 0) break
            if (len == buf.size) buf = buf.copyOf(buf.size shl 1)
        }
        val compressed = buf.copyOf(len)
        // The first compressed byte becomes the type byte and the rest the payload, so buildPacket
        // writes the compressed stream back unchanged. For example, 10 compressed bytes give type
        // = byte 0 and a 9-byte payload.
        val newType = compressed[0].toInt() and 0xff
        return buildPacket(seq, newType,
            compressed.copyOfRange(1, compressed.size))
    }

    // Dispatches over the packet protection modes:
    //   - AEAD: outAeadCipher != null
    //   - ETM:  outCipher != null && outMac != null && outEncryptThenMac
    //   - Classic: outCipher != null && outMac != null
    //   - Plaintext: everything null
    // Returns a list of buffers; in AEAD mode this is [length bytes, encrypted body];
    // in the other modes it is a single buffer holding the whole packet.
    fun buildPacket(seq: Long, type: Int, payload: ByteArray): List<ByteArray> {
        logger.trace("Writing packet type $type (seq=$seq)")

        val aead = outAeadCipher
        if (aead != null) {
            // Alignment excludes the 4 length bytes. With a 10-byte payload and block size 8: 8 -
            // 12 % 8 = 4 padding and packetLength 16.
            val blockSize = if (aead.encryptsLength()) 8 else 16
            val minPad = 4
            var paddingLength = blockSize - (1 + 1 + payload.size) % blockSize
            if (paddingLength < minPad) paddingLength += blockSize

            val packetLength = 1 + 1 + payload.size + paddingLength
            val paddedPayload = listOf(
                byteArrayOf(paddingLength.toByte(), type.toByte()),
                payload,
                ByteArray(paddingLength).also { random.nextBytes(it) },
            )

            var length = ByteBuffer.allocate(4).putInt(packetLength).array()
            if (aead.encryptsLength()) {
                length = aead.encryptLength(seq, length)
            }

            // The length bytes, encrypted or not, are passed alongside the body, and the same
            // bytes are sent in front of it.
            val encrypted = aead.encrypt(length, paddedPayload)
            return listOf(length, encrypted)
        }

        val cipher = outCipher
        val mac = outMac

        // Encrypt-then-MAC mode: packet length is NOT encrypted, MAC covers ciphertext
        if (cipher != null && mac != null && outEncryptThenMac) {
            val blockSize = 16
            // In ETM the length stays in cleartext, so only 1 + 1 + payload is aligned. With a
            // 10-byte payload: 16 - 12 = 4 padding and packetLen 16.
            var padding = blockSize - (1 + 1 + payload.size) % blockSize
            if (padding < 4) padding += blockSize

            val packetLen = 1 + 1 + payload.size + padding

            // Build plaintext packet body
            val plaintext = ByteArrayOutputStream(packetLen)
            plaintext.write(padding)
            plaintext.write(type)
            plaintext.write(payload)
            val paddingBytes = ByteArray(padding)
            random.nextBytes(paddingBytes)
            plaintext.write(paddingBytes)
            val plaintextBytes = plaintext.toByteArray()

            // Encrypt only the body
            val encrypted = cipher.encrypt(plaintextBytes)

            // MAC over: seq + plaintext_length + encrypted_body
            val mac = mac.computeEtm(seq, packetLen, encrypted)

            // Wire format: packet_length (cleartext) + encrypted_body + mac
            val lengthBytes = ByteBuffer.allocate(4).putInt(packetLen).array()
            val packet = ByteBuffer.allocate(lengthBytes.size + encrypted.size + mac.size)
                .put(lengthBytes).put(encrypted).put(mac).array()
            return listOf(packet)
        }

        // Classic (MAC-then-encrypt) mode and plaintext mode share the same packet
        // layout; only the block size and the cipher/MAC wrapping differ.
        if (cipher != null && mac != null) {
            // Encrypted mode: align to BLOCK boundary
            val blockSize = 16
            // Here the 4 length bytes are encrypted too, so they count toward alignment: 4 + 1 + 1
            // + payload. With a 10-byte payload, padding is 16, the packet field is 28 and 32
            // bytes are encrypted.
            var paddingSpace = (payload.size + 6) % blockSize
            var padding = blockSize - paddingSpace
            if (padding < 4) padding += blockSize

            val packet = payload.size + 1 + 1 + padding
            val out = ByteArrayOutputStream(packet + 4)
            out.write(ByteBuffer.allocate(4).putInt(packet).array())
            out.write(padding)
            out.write(type)
            out.write(payload)
            val paddingBytes = ByteArray(padding)
            random.nextBytes(paddingBytes)
            out.write(paddingBytes)
            val packetBytes = out.toByteArray()
            val plain = mac.compute(seq, packetBytes)

            val encrypted = cipher.encrypt(packetBytes)
            return listOf(encrypted + plain)
        } else {
            // Plain text mode: align to 8 byte boundary
            val blockSize = 8
            // With a 10-byte payload: (10 + 6) % 8 = 0, so padding is 8, the packet field is 20
            // and 24 bytes are sent in total.
            var paddingSpace = (payload.size + 6) % blockSize
            var padding = blockSize - paddingSpace
            if (padding < 4) padding += blockSize

            val packet = payload.size + 1 + 1 + padding
            val out = ByteArrayOutputStream(packet + 4)
            out.write(ByteBuffer.allocate(4).putInt(packet).array())
            out.write(padding)
            out.write(type)
            out.write(payload)
            val paddingBytes = ByteArray(padding)
            random.nextBytes(paddingBytes)
            out.write(paddingBytes)
            return listOf(out.toByteArray())
        }
    }

    suspend fun readPacket(): PacketQueueEntry? {
        // Captured first because every reader advances inSeq once the packet has been read.
        val packetSeq = inSeq

        val aead = inAeadCipher
        val cipher = inCipher
        val mac = inMac

        val packet = when {
            // The AEAD state takes precedence over any cipher/MAC pair that is also set.
            aead != null -> readAeadPacket(aead)
            cipher != null && mac != null -> {
                if (inEncryptThenMac) {
                    readEtmPacket(cipher, mac)
                } else {
                    readEncryptedPacket(cipher, mac)
                }
            }
            else -> readPlainPacket()
        }

        // Decompress if enabled
        val decompressor = inDecompressor
        val finalPayload = if (decompressor != null && inCompressionEnabled) {
            val input = packet.remainingBytes()
            val z = decompressor.inflater
            z.setInput(input)
            // Twice the compressed size is only a first guess; the loop below grows the buffer as
            // needed.
            var buf = ByteArray(maxOf(64, input.size shl 1))
            var len = 0
            while (true) {
                val n = z.inflate(buf, len, buf.size - len)
                len += n
                if (n == 0) break
                // Check for decompression bomb BEFORE growing buffer
                if (len > 512 * 1024) {
                    Logger3.error("Decompressed packet exceeds maximum allowed size (${512 * 1024} bytes)", null)
                    // A null return drops the packet. inSeq has already been advanced by the
                    // reader, so the sequence stays in step with the peer.
                    return null
                }
                // Growth is capped at the limit plus one byte, so a single byte over the limit is
                // enough to trip the check above without allocating more.
                if (len == buf.size) buf = buf.copyOf(minOf(buf.size shl 1, (512 * 1024) + 1))
            }
            ArrayBackedBuffer(buf.copyOf(len))
        } else {
            packet
        }

        val payload: SshMessage
        try {
            payload = SshMessage(finalPayload)
            payload.lengthWritten = false
            payload.lengthKnown = true
            payload.isChannel = true
            payload.decode()
        } catch (e: RuntimeException) {
            throw ResultHolder2.unwrapCause(e)
                ?.let { WrappedException("Malformed SSH packet payload", it) }
                ?: e
        }

        val type = payload.getLength().toInt()

        return PacketQueueEntry(payload, packetSeq, type)
    }

    // Reads an unencrypted packet and returns a region buffer of its
    // payload without padding.
    suspend fun readPlainPacket(): ArrayBackedBuffer {
        // Packet format: uint32 packet_length, byte padding_length,
        // byte[n1] payload, byte[n2] random_padding
        val lengthBytes = transport.readBytes(4)
        inBytes += 4L
        val length = ByteBuffer.wrap(lengthBytes).getInt()
        // The bounds are checked before readFully allocates, so a bogus length never causes a huge
        // read. 6 is the smallest field the body parser can accept.
        if (length < 6 || length > 35000) {
            // Reject the packet outright.
            throw WrappedException("Invalid packet length: $length", null)
        }
        val frame = transport.readBytes(length)
        inBytes += length
        inSeq++
        val buffer = ByteBuffer.wrap(frame)
        return parsePacketBody(buffer)
    }

    // Reads a packet using AEAD cipher mode.
    // The 4-byte packet length is either decrypted separately or used as is,
    // followed by the encrypted body and a 16-byte tag.
    suspend fun readAeadPacket(aead: AeadCipher): ArrayBackedBuffer {
        val rawLength = transport.readBytes(4)
        inBytes += 4

        val lengthBytes: ByteArray
        var lengthHeader = rawLength
        if (aead.encryptsLength()) {
            lengthHeader = rawLength.clone() // Keep an untouched copy of the raw length for the body decryption
            lengthBytes = aead.decryptLength(inSeq, rawLength)
        } else {
            lengthBytes = rawLength
        }
        val length = ByteBuffer.wrap(lengthBytes).getInt()
        if (length < 6 || length > 35000) {
            throw WrappedException("Invalid AEAD packet length: $length", null)
        }

        // The extra 16 bytes are the authentication tag that follows the body.
        val encryptedBody = transport.readBytes(16 + length)
        inBytes += encryptedBody.size
        val decrypted = aead.decrypt(lengthHeader, encryptedBody)
        inSeq++

        val buffer = ByteBuffer.wrap(decrypted)
        return parsePacketBody(buffer)
    }

    // Reads a packet using classic (MAC-then-encrypt) cipher mode.
    // Reads and decrypts the first block holding the length, followed by the
    // rest of the packet, followed by the MAC digest.
    suspend fun readEncryptedPacket(cipher: PacketCipher, mac: PacketMac): ArrayBackedBuffer {
        val macHashLength = mac.macLength()
        // This mode always reads a 16-byte first block, because the length can only be read after
        // decrypting it.
        val encryptedFirstBlock = transport.readBytes(16)
        inBytes += 16
        val firstBlock = cipher.decrypt(encryptedFirstBlock)

        // Read length from the decrypted first block
        val lengthBuffer = ByteBuffer.wrap(firstBlock, 0, 4)
        val length = lengthBuffer.getInt()
        if (length < 6 || length > 35000) {
            // Reject the packet outright.
            throw WrappedException("Invalid encrypted packet length: $length", null)
        }

        // Get the rest of the packet and decrypt it
        val remainingRaw = length - 16 + 4
        val remainingEncrypted = if (remainingRaw > 0)
            transport.readBytes(remainingRaw).also { inBytes += remainingRaw.toLong() }
        else byteArrayOf()

        // Get MAC from buffer
        val macInBytes = transport.readBytes(macHashLength).also { inBytes += macHashLength.toLong() }

        // Join decrypted first block with the decrypted rest
        val packet = firstBlock +
            (if (remainingEncrypted.isEmpty()) byteArrayOf() else cipher.decrypt(remainingEncrypted))

        // Compute MAC over seq + packet, then compare
        val computedMacSeq = mac.compute(inSeq, packet)
        // isEqual compares the whole arrays without returning at the first mismatching byte.
        if (!MessageDigest.isEqual(macInBytes, computedMacSeq)) {
            logger.error("MAC verification failed for seq=$inSeq")
            logger.error("  Received MAC: ${macInBytes.joinToString(" ") { "%02x".format(it) }}")
            logger.error("  Expected MAC: ${computedMacSeq.joinToString(" ") { "%02x".format(it) }}")
            logger.error("  Decrypted packet (${packet.size} bytes)")
            throw WrappedException("MAC verification failed", null)
        }
        // Only incremented after the MAC passes. A failed packet throws instead.
        inSeq++

        // Discard length bytes.
        val buffer = ByteBuffer.wrap(packet, 4, packet.size - 4)
        return parsePacketBody(buffer.slice())
    }

    // Reads a packet using encrypt-then-MAC mode.
    // The packet length (4 bytes) is cleartext, the rest is encrypted,
    // and the MAC (computed over the ciphertext) follows.
    suspend fun readEtmPacket(cipher: PacketCipher, mac: PacketMac): ArrayBackedBuffer {
        val macHashLength = mac.macLength()

        // Packet length is cleartext
        val lengthBytes = transport.readBytes(4)
        inBytes += 4
        val length = ByteBuffer.wrap(lengthBytes).getInt()
        if (length < 6 || length > 35000) {
            throw WrappedException("Invalid ETM packet length: $length", null)
        }

        // Read the encrypted body
        val encryptedBody = transport.readBytes(length)
        inBytes += length
        // Read the MAC
        val macInBytes = transport.readBytes(macHashLength)
        inBytes += macHashLength

        // MAC is computed over: seq + packet_length + encrypted_body
        val computedMac = mac.computeEtm(inSeq, length, encryptedBody)
        // The MAC is checked before decrypting, so ciphertext that fails authentication never
        // reaches the cipher.
        if (!MessageDigest.isEqual(macInBytes, computedMac)) {
            logger.error("ETM MAC verification failed for seq=$inSeq")
            throw WrappedException("ETM MAC verification failed", null)
        }

        // Decrypt the body
        val decrypted = cipher.decrypt(encryptedBody)
        inSeq++

        val buffer = ByteBuffer.wrap(decrypted)
        return parsePacketBody(buffer)
    }
}
