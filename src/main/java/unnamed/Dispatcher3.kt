package unnamed

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.readByte
import io.ktor.utils.io.readFully
import io.ktor.utils.io.writeFully
import java.io.IOException
import java.net.InetAddress

/**
 * The server side of SOCKS5 (RFC 1928) for a dynamic forward: no authentication, CONNECT only.
 */
class Dispatcher3 {
    /** Where a client asked to connect. */
    class ConnectRequest(val host: String, val port: Int)

    /**
     * Reads the greeting and the request. Null when the client offers no usable method or asks
     * for another command; the client has then had its answer.
     */
    suspend fun handshake(input: ByteReadChannel, output: ByteWriteChannel): ConnectRequest? {
        if (input.readByte().toInt() != 5) throw IOException("Not a SOCKS5 client")
        val methods = ByteArray(input.readByte().toInt() and 0xff)
        input.readFully(methods)
        if (!methods.contains(0)) {
            output.writeFully(byteArrayOf(5, 0xff.toByte()))
            output.flush()
            return null
        }
        output.writeFully(byteArrayOf(5, 0))
        output.flush()

        if (input.readByte().toInt() != 5) throw IOException("Not a SOCKS5 request")
        val command = input.readByte().toInt()
        input.readByte()
        val host = when (input.readByte().toInt()) {
            1 -> InetAddress.getByAddress(ByteArray(4).also { input.readFully(it) }).hostAddress
            4 -> InetAddress.getByAddress(ByteArray(16).also { input.readFully(it) }).hostAddress
            3 -> String(ByteArray(input.readByte().toInt() and 0xff).also { input.readFully(it) }, Charsets.US_ASCII)
            else -> {
                sendReply(output, 8)
                return null
            }
        }
        val portBytes = ByteArray(2).also { input.readFully(it) }
        val port = (portBytes[0].toInt() and 0xff shl 8) or (portBytes[1].toInt() and 0xff)
        if (command != 1) {
            sendReply(output, 7)
            return null
        }
        return ConnectRequest(host, port)
    }

    /** Answers the request with [code] (0 success, 1 general failure) and an empty bound address. */
    suspend fun sendReply(output: ByteWriteChannel, code: Int) {
        output.writeFully(byteArrayOf(5, code.toByte(), 0, 1, 0, 0, 0, 0, 0, 0))
        output.flush()
    }
}
