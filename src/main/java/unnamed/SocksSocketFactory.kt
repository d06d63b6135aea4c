/*
 * Opens a TCP socket to the proxy and runs the SOCKS5 handshake by hand: greeting, login, then
 * CONNECT by domain name, each reply read before the next write. The returned socket then carries
 * the target's bytes; any IOException closes it and is rethrown.
 */
package unnamed

import java.io.DataInputStream
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket

/**
 * Connects through a SOCKS5 proxy (RFC 1928) that wants username/password authentication
 * (RFC 1929), as the embedded node's local proxy does: the user is "tsnet" and the password the
 * node's secret. The target host name goes to the proxy unresolved.
 */
class SocksSocketFactory {
    fun connect(proxyAddress: String, secret: String, host: String, port: Int): Socket {
        // The port follows the last colon, so "[::1]:1080" gives host "::1" and port 1080; parsing
        // runs before the socket exists.
        val proxyPort = proxyAddress.substringAfterLast(':').toInt()
        val proxyHost = proxyAddress.substringBeforeLast(':').removePrefix("[").removeSuffix("]")
        val socket = Socket()
        try {
            socket.connect(InetSocketAddress(proxyHost, proxyPort), 15000)
            val output = socket.getOutputStream()
            val input = DataInputStream(socket.getInputStream())
            // Version 5, one method offered, method 2 (username/password); the proxy must echo
            // version 5 and method 2.
            output.write(byteArrayOf(5, 1, 2))
            if (input.readByte().toInt() != 5 || input.readByte().toInt() != 2) {
                throw IOException("SOCKS5 proxy refused password authentication")
            }
            val user = "tsnet".encodeToByteArray()
            val password = secret.encodeToByteArray()
            // Subnegotiation version 1, then user and password, each after a one-byte length.
            output.write(byteArrayOf(1, user.size.toByte()) + user + byteArrayOf(password.size.toByte()) + password)
            // The reply's version byte is skipped; only the status, 0 for success, is checked.
            input.readByte()
            if (input.readByte().toInt() != 0) {
                throw IOException("SOCKS5 proxy rejected the secret")
            }
            val name = host.encodeToByteArray()
            // CONNECT: version 5, command 1, reserved 0, address type 3 (domain name), then the
            // port big-endian, e.g. 22 becomes 0, 22.
            output.write(
                byteArrayOf(5, 1, 0, 3, name.size.toByte()) + name +
                    byteArrayOf((port shr 8).toByte(), port.toByte()),
            )
            input.readByte()
            val reply = input.readByte().toInt()
            if (reply != 0) {
                throw IOException("SOCKS5 connect to $host:$port failed ($reply)")
            }
            input.readByte()
            // The bound address is read and discarded (4 bytes IPv4, 16 IPv6, or length-prefixed
            // name) plus 2 port bytes, leaving no handshake bytes for the caller.
            val boundLength = when (input.readByte().toInt()) {
                1 -> 4
                4 -> 16
                3 -> input.readUnsignedByte()
                else -> throw IOException("SOCKS5 proxy sent a bad address type")
            }
            input.readFully(ByteArray(boundLength + 2))
            return socket
        } catch (e: IOException) {
            socket.close()
            throw e
        }
    }
}
