package unnamed

import java.io.Closeable
import java.net.Socket

/** One TCP stream through the embedded node's proxy. */
open class NodeConnection(@JvmField val socket: Socket) : Closeable {
    override fun close() = socket.close()
}

/** A stream that a SessionPool opened and closes with the pool. */
class PooledConnection(connection: NodeConnection) : NodeConnection(connection.socket)
