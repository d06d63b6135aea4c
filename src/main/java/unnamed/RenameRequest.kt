/*
 * Builds the body of a two-path SFTP request and sends it with sendPacketSimple on the session's
 * inner channel, choosing the packet type by kind. Each string is written as a 4-byte big-endian
 * length and then its UTF-8 bytes. Kind 1 is sent only when the handles map holds "1" for the
 * extension name. Any kind other than 0 or 1 falls through to the symlink packet.
 */
package unnamed

import java.nio.ByteBuffer

object RenameMarkers {
    const val KIND_RENAME = 0
    const val KIND_POSIX_RENAME = 1
    const val KIND_SYMLINK = 2
}

/**
 * Sends a two-path request; [kind] selects a plain rename, the
 * posix-rename@openssh.com extension, or a symlink request.
 */
class RenameRequest(
    val channel: SftpSession,
    val source: String,
    val target: String,
    val kind: Byte
) : suspend () -> Any? {

    /**
     * The value from sendPacketSimple becomes the invoke result. When the extension is missing, a
     * ProtocolError is returned as the result rather than thrown.
     */
    override suspend fun invoke(): Any? = when (kind.toInt()) {
        RenameMarkers.KIND_RENAME -> {
            val sourceBytes = source.toByteArray(Charsets.UTF_8)
            val targetBytes = target.toByteArray(Charsets.UTF_8)
            // The 8 covers the two length prefixes. For source "a" and target "bc" this is 1 + 8 +
            // 2 = 11 bytes, which fills the buffer exactly, so array() holds only the payload.
            val buffer = ByteBuffer.allocate(sourceBytes.size + 8 + targetBytes.size)
            buffer.putInt(sourceBytes.size)
            buffer.put(sourceBytes)
            buffer.putInt(targetBytes.size)
            buffer.put(targetBytes)
            // SSH_FXP_RENAME
            channel.channel.sendPacketSimple(18, buffer.array())
        }

        RenameMarkers.KIND_POSIX_RENAME -> {
            if (channel.channel.handles["posix-rename@openssh.com"] != "1") {
                ProtocolError("Atomic replacement is unavailable")
            } else {
                val parts = listOf("posix-rename@openssh.com", source, target)
                    .map { it.toByteArray(Charsets.UTF_8) }
                var size = 0
                for (part in parts) {
                    size += part.size + 4
                }
                val buffer = ByteBuffer.allocate(size)
                for (part in parts) {
                    buffer.putInt(part.size)
                    buffer.put(part)
                }
                // SSH_FXP_EXTENDED
                channel.channel.sendPacketSimple(200, buffer.array())
            }
        }

        else -> {
            val targetBytes = target.toByteArray(Charsets.UTF_8)
            val sourceBytes = source.toByteArray(Charsets.UTF_8)
            val buffer = ByteBuffer.allocate(targetBytes.size + 8 + sourceBytes.size)
            buffer.putInt(sourceBytes.size)
            buffer.put(sourceBytes)
            buffer.putInt(targetBytes.size)
            buffer.put(targetBytes)
            // SSH_FXP_SYMLINK
            channel.channel.sendPacketSimple(20, buffer.array())
        }
    }
}
