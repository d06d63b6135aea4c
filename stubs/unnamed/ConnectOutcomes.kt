// Stand-in for the embedded SSH library's failed connect outcomes.
package unnamed

typealias ExceptionResult = ConnectFailure
typealias ErrorResult = ProtocolFailure

/** The connection or handshake failed with [exception]. */
data class ConnectFailure(val exception: Exception) : ConnectResult()

/** The peer broke the protocol. */
data class ProtocolFailure(val message: String, val cause: Exception?) : ConnectResult()

/** No algorithm of one kind was offered by both sides. */
data class AlgorithmMismatch(val message: String) : ConnectResult()

/** The host key verifier refused the server's host key. */
data class HostKeyRejected(val algorithm: String, val hostKey: ByteArray) : ConnectResult() {
    override fun equals(other: Any?): Boolean =
        other is HostKeyRejected && algorithm == other.algorithm && hostKey.contentEquals(other.hostKey)

    override fun hashCode(): Int = algorithm.hashCode() * 31 + hostKey.contentHashCode()
}

/** The server ended the connection during the handshake. */
data class Disconnected(val reason: DisconnectReason?) : ConnectResult()
