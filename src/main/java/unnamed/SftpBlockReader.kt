/*
 * Reads one block of a remote handle by sending a ReadBlockRequest through the session and casting
 * the reply to bytes. Any exception, including a failed cast, is rethrown through wrapException.
 */
package unnamed

import java.io.Closeable

/**
 * Reads blocks through an [SftpSession]; failures are rethrown wrapped.
 */
class SftpBlockReader(
    private val channel: SftpSession,
    private val handle: Connection
) : Closeable {

    suspend fun readBlock(offset: Long, length: Int): ByteArray {
        try {
            val response = channel.sendRequest(
                ReadBlockRequest(channel, handle, offset, length)
            )

            return response as ByteArray
        } catch (e: Exception) {
            throw e.wrapException()
        }
    }

    override fun close() {
        channel.close()
    }
}
