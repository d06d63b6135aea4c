package unnamed

import java.nio.ByteBuffer

/**
 * One piece of a read: copies [length] bytes from [offset] of a cached block into [destination] at
 * [destinationOffset], and answers how many bytes it copied. The block holds size bytes, which the
 * read computed to cover the piece.
 */
internal class ChunkRequest(
    private val length: Int,
    private val offset: Int,
    private val destinationOffset: Int,
    private val destination: ByteArray,
) : (ByteBuffer, Int) -> Any? {
    override fun invoke(block: ByteBuffer, size: Int): Any? {
        // A duplicate keeps the shared block's own position untouched.
        val view = block.duplicate()
        view.position(offset)
        view.get(destination, destinationOffset, length)
        return length
    }
}
