package unnamed

class BufferedSource(
    val source: ByteSource
) : Sink {
    val buffer = ByteQueue()

    override suspend fun write(chunk: DataChunk) {
        // Suspends until the source is ready, so chunks are queued only after that.
        source.awaitReady()
        buffer.addLast(chunk)
    }
}
