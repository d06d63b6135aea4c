package unnamed

import java.util.concurrent.CancellationException

class ChannelBufferReader(private val channel: ChannelForwarder) : Transport {
    // Leftover bytes from the most recent chunk we've received
    // but not yet returned to the reader
    private var buffer = ByteArray(0)

    // Offset into 'buffer' of the next byte to return. position == buffer.size means
    // the next chunk has to be received from the channel
    private var position = 0

    @Throws(WrappedException::class)
    override suspend fun readBytes(length: Int): ByteArray {
        // A length of zero returns an empty array without receiving from the channel.
        val result = ByteArray(length)
        var offset = 0
        while (offset < length) {
            if (position < buffer.size) {
                // One chunk may serve several calls, and one call may span several chunks.
                val bytesToCopy = minOf(buffer.size - position, length - offset)
                System.arraycopy(buffer, position, result, offset, bytesToCopy)
                position += bytesToCopy
                offset += bytesToCopy
                continue
            }
            // Buffer exhausted: take the next chunk, or fail once the channel is closed
            buffer = channel.incoming.receiveCatching().getOrNull()
                ?: throw WrappedException("Channel closed before $length bytes could be read", null)
            position = 0
        }
        return result
    }

    override suspend fun writeBytes(data: ByteArray) {
        try {
            channel.sendData(data)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            throw WrappedException("Write failed: ${e.message}", e)
        }
    }

    override suspend fun flush() {
        channel.runForwarding()
    }

    override suspend fun close() {
        channel.sendClose()
    }
}
