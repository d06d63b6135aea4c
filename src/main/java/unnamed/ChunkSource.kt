package unnamed

/** The next chunk of the local stream, or null at its end. */
fun LimitedStreamReader.nextChunk(): ByteArray? = invoke() as ByteArray?
