package unnamed

/**
 * The transport of a connection through a jump host: a direct-tcpip channel of the jump host's
 * authenticated connection to [host]:[port], opened on connect.
 */
class ForwardedTransport : Transport {
    lateinit var session: SshSession
    lateinit var host: String
    var port: Int = 0
    lateinit var originHost: String
    private var channel: ChannelBufferReader? = null

    private fun opened(): ChannelBufferReader = channel ?: throw WrappedException("Not connected", null)

    override suspend fun connect() {
        if (channel != null) {
            throw WrappedException("Already connected", null)
        }
        channel = ChannelBufferReader(session.openDirectChannel(host, port, originHost, 0))
    }

    override suspend fun readBytes(length: Int): ByteArray = opened().readBytes(length)

    override suspend fun writeBytes(data: ByteArray) = opened().writeBytes(data)

    override suspend fun close() {
        val open = channel ?: return
        channel = null
        open.close()
    }
}
