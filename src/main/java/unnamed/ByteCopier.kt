package unnamed

class ByteCopier(
    private val remaining: Counter,
    private val available: Counter,
    private val remote: SshChannel,
    private val buffer: ByteArray
) {
    suspend fun run() {
        // At most four sends per call. For example, with buffer 100, used 40, window 30 and packet
        // 1000, the chunk is 30.
        for (iteration in 0..3) {
            // Bytes before this offset are already counted, so sending resumes here.
            val used = remaining.value + available.value
            val avail = remote.remoteWindow
            // Limited by the unsent part of the buffer, the remote window and the maximum packet size.
            val chunk = kotlin.math.min(
                (buffer.size - used).toLong(),
                kotlin.math.min(avail.size, remote.maxPacketSize.toLong())
            ).toInt()
            if (chunk == 0) break

            remote.transport.sendChannelData(remote.remoteChannelId, buffer, used, chunk)
            remote.remoteWindow.size -= chunk.toLong()
            available.value += chunk
        }
    }
}
