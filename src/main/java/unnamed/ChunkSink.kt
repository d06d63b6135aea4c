package unnamed

import java.io.OutputStream
import kotlin.jvm.internal.Ref

/**
 * Where a transfer's bytes and progress go: chunks read from the server are written to [output]
 * in order, and each offset reached is kept in [written], counts as the guard's activity and is
 * reported with the expected size.
 */
class ChunkSink(
    private val output: OutputStream?,
    private val written: Ref.LongRef,
    private val controller: TimeoutGuard,
    private val onProgress: (Long, Long?) -> Unit,
    private val remoteSize: Long?,
) {
    /** Writes [data], which ends at [endOffset] of the file. */
    fun write(data: ByteArray, endOffset: Long) {
        output!!.write(data)
        report(endOffset)
    }

    fun report(offset: Long) {
        written.element = offset
        controller.touch()
        onProgress(offset, remoteSize)
    }
}

/** The progress of an upload: only the offsets the server confirmed, no local output. */
fun ReportTask(offset: Ref.LongRef, controller: TimeoutGuard, progress: (Long, Long?) -> Unit, expectedSize: Long?) =
    ChunkSink(null, offset, controller, progress, expectedSize)

/** Writes one chunk of an upload at its offset of the remote file. */
fun interface ChunkWriter {
    suspend fun write(offset: Long, data: ByteArray)
}

/** Writes an upload's chunks to [handle], 32 KiB per request at most. */
class TransferGuard(private val session: SftpSession, private val handle: FileHandle, completion: Any?) : ChunkWriter {
    override suspend fun write(offset: Long, data: ByteArray) {
        var position = 0
        while (position < data.size) {
            val count = minOf(32768, data.size - position)
            session.writeData(handle, offset + position, data.copyOfRange(position, position + count))
            position += count
        }
    }
}
