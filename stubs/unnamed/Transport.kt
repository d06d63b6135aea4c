// Stand-in for the embedded SSH library's transport: the byte stream an SSH connection runs over
// (a TCP socket, or a channel of another connection for a jump host).
package unnamed

/** Makes the transport of a new connection. */
fun interface TransportFactory {
    fun create(): Transport
}

interface Transport {
    /** Exactly [length] bytes, suspending until they have arrived. */
    suspend fun readBytes(length: Int): ByteArray

    suspend fun writeBytes(data: ByteArray)

    suspend fun close()

    suspend fun flush() {}

    /** Opens the stream; a transport handed over already open has nothing to do. */
    suspend fun connect() {}
}
