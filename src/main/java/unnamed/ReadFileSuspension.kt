/*
 * Encodes a read at a given offset of an open handle and passes it to the session transport's
 * packet sender, returning that call's result.
 */
package unnamed

import java.nio.ByteBuffer

suspend fun readFileSuspension(session: SftpChannel, connection: Connection, offset: Long, length: Int): Any? {
    val channel = session.transport
    val handle = connection.handle
    // Caps each read at 32768 bytes, so a request for 100000 asks for 32768.
    val chunkSize = when {
        length > 32768 -> 32768
        else -> length
    }
    val handleBytes = handle.bytes
    // Read request: length-prefixed handle, offset and chunk size
    val buffer = ByteBuffer.allocate(16 + handleBytes.size)
    buffer.putInt(handleBytes.size)
    buffer.put(handleBytes)
    buffer.putLong(offset)
    buffer.putInt(chunkSize)
    val payload = buffer.array()
    return SftpTransport.sendPacket(channel, 5, payload, channel.requestor::readFile, SftpResponseMapper(SftpResponseMapper(21)), 8)
}
