/*
 * Runs OpenSSH's ssh-add and ssh-keygen against a KeyAgent served on a Unix socket in a temporary
 * folder, which the clients find through SSH_AUTH_SOCK. Each message is a 4-byte big-endian length
 * followed by its body, both ways. The agent's confirmation callback records the comment of each
 * key it is asked to sign with, or refuses.
 */
package unnamed

import java.io.File
import java.net.StandardProtocolFamily
import java.net.UnixDomainSocketAddress
import java.nio.ByteBuffer
import java.nio.channels.ServerSocketChannel
import java.nio.channels.SocketChannel
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

/** The forwarded agent, spoken to by OpenSSH's own agent clients over a local socket. */
class KeyAgentTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Kept so that stop can close it. Closing makes accept throw, which ends the accept loop.
     */
    private var server: ServerSocketChannel? = null
    private val confirmed = ArrayList<String>()

    @After
    fun stop() {
        server?.close()
    }

    /** Serves [agent] on a socket in the temporary folder, one thread per client. */
    private fun serve(agent: KeyAgent): File {
        val socket = File(folder.root, "agent.sock")
        val channel = ServerSocketChannel.open(StandardProtocolFamily.UNIX).apply { bind(UnixDomainSocketAddress.of(socket.path)) }
        server = channel
        thread(isDaemon = true) {
            while (channel.isOpen) {
                val client = try { channel.accept() } catch (e: Exception) { break }
                thread(isDaemon = true) { client.use { answer(agent, it) } }
            }
        }
        return socket
    }

    private fun answer(agent: KeyAgent, client: SocketChannel) {
        while (true) {
            val length = ByteBuffer.allocate(4)
            // A read returning -1 means the client closed its end, which ends this client's loop.
            while (length.hasRemaining()) if (client.read(length) < 0) return
            // ByteBuffer reads big-endian by default, which matches the agent framing.
            val request = ByteBuffer.allocate(length.flip().int)
            while (request.hasRemaining()) if (client.read(request) < 0) return
            val reply = runBlocking { agent.handle(request.array()) }
            client.write(ByteBuffer.allocate(4 + reply.size).putInt(reply.size).put(reply).flip())
        }
    }

    private fun run(socket: File, vararg command: String): Pair<Int, String> {
        // Error output is merged into standard output so that failure messages appear in the
        // assertions. The output is read fully before waitFor, so a full pipe cannot stall the
        // process.
        val builder = ProcessBuilder(*command).directory(folder.root).redirectErrorStream(true)
        builder.environment()["SSH_AUTH_SOCK"] = socket.path
        val process = builder.start()
        val output = process.inputStream.readBytes().toString(Charsets.UTF_8)
        return process.waitFor() to output
    }

    private fun keys() = listOf(
        SshKeyPair.generate(KeyType2.ED25519, "laptop ed25519"),
        SshKeyPair.generate(KeyType2.RSA_2048, "laptop rsa"),
    )

    @Test
    fun agentListsKeysAndSignsAfterConfirmation() {
        val keys = keys()
        val socket = serve(KeyAgent(keys, OptionsHolder(true, listOf("a", "b"), 0, true)) { key -> confirmed.add(key.comment); true })

        val (status, listed) = run(socket, "ssh-add", "-L")
        assertEquals(listed, 0, status)
        // ssh-add -L prints one public-key line per key, in the agent's order.
        assertEquals(keys.map { it.publicKeyLine() }, listed.trim().lines())

        for (key in keys) {
            File(folder.root, "key.pub").writeText(key.publicKeyLine() + "\n")
            File(folder.root, "message").writeText("hello")
            // Given only a public key file, ssh-keygen asks the agent to sign and writes
            // message.sig.
            val (signed, output) = run(socket, "ssh-keygen", "-Y", "sign", "-f", "key.pub", "-n", "file", "message")
            assertEquals(output, 0, signed)
            // Verifies the signature over the message read from standard input, without an
            // allowed-signers file.
            val check = ProcessBuilder("ssh-keygen", "-Y", "check-novalidate", "-n", "file", "-f", "key.pub", "-s", "message.sig")
                .directory(folder.root).redirectErrorStream(true).redirectInput(File(folder.root, "message")).start()
            assertEquals(check.inputStream.readBytes().toString(Charsets.UTF_8), 0, check.waitFor())
            // Removed so that each key's signature is checked from a fresh file.
            File(folder.root, "message.sig").delete()
        }
        // Each signing asks for one confirmation, and listing keys asks for none.
        assertEquals(keys.map { it.comment }, confirmed)
    }

    @Test
    fun refusedConfirmationAndEndedLifetimeSignNothing() {
        val keys = keys()
        val socket = serve(KeyAgent(keys, OptionsHolder(true, emptyList(), 1, true)) { false })
        File(folder.root, "key.pub").writeText(keys[0].publicKeyLine() + "\n")
        File(folder.root, "message").writeText("hello")
        // A refused confirmation makes signing fail.
        assertNotEquals(0, run(socket, "ssh-keygen", "-Y", "sign", "-f", "key.pub", "-n", "file", "message").first)

        // After this sleep the agent lists no keys, and ssh-add -L exits with a nonzero status,
        // reporting no identities.
        Thread.sleep(1100)
        val (status, listed) = run(socket, "ssh-add", "-L")
        assertNotEquals(0, status)
        assertTrue(listed, listed.contains("no identities"))
    }
}
