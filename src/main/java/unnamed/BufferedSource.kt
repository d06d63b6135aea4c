/*
 * Queues each written chunk in arrival order once the source reports itself ready.
 */
package unnamed

import java.util.ArrayDeque

class BufferedSource(
    val source: ByteSource
) : Sink {
    val buffer = ArrayDeque<DataChunk>()

    override suspend fun write(chunk: DataChunk) {
        source.awaitReady()
        buffer.addLast(chunk)
    }
}
