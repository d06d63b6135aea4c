/*
 * Checks startMoshServer, which runs a mosh-server command over SSH exec and reads back the port
 * and key from its MOSH CONNECT line. An in-process sshd replaces any command starting with
 * "mosh-server new" by MOSH_SERVER, a script that prints what mosh-server would. Every other
 * command runs unchanged through /bin/sh. Each test opens a password session with connected and
 * runs its check inside it.
 */
package unnamed

import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.apache.sshd.server.SshServer
import org.apache.sshd.server.command.CommandFactory
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider
import org.apache.sshd.server.shell.ProcessShellFactory
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test

/** Starting mosh-server with an SSH exec on Apache MINA sshd and reading its MOSH CONNECT line. */
class MoshBootstrapTest {
    companion object {
        private lateinit var server: SshServer

        // What mosh-server prints: a blank line and MOSH CONNECT on stdout, its banner on stderr.
        private const val MOSH_SERVER =
            "printf '\\r\\nMOSH CONNECT 60004 q2Ynb3Bkb2dmb29kZmlzaA==\\r\\n'; " +
                "printf 'mosh-server (mosh 1.4.0) [build mosh 1.4.0]\\n' >&2"

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = SshServer.setUpDefaultServer().apply {
                host = "127.0.0.1"
                port = 0
                keyPairProvider = SimpleGeneratorHostKeyProvider(Files.createTempDirectory("sshd").resolve("hostkey"))
                setPasswordAuthenticator { user, password, _ -> user == "test" && password == "secret" }
                // Exec requests arrive here; command is also handed to ProcessShellFactory as the
                // command's name, while the shell runs script.
                commandFactory = CommandFactory { channel, command ->
                    val script = when {
                        command.startsWith("mosh-server new") -> MOSH_SERVER
                        else -> command
                    }
                    ProcessShellFactory(command, "/bin/sh", "-c", script).createShell(channel)
                }
            }
            server.start()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop(true)
    }

    /**
     * Logs in by password using the saved one; prompt answers every field with that password too.
     */
    private class Prompts : AuthPromptHandler {
        override val supportedMethods = setOf("password")
        override val preferredMethod = "password"
        override val savedCredentials = SavedCredentials("secret", null)
        override var rememberedPassword: String? = null
        override val host = HostConfig("mosh host", HostType.MOSH)

        override suspend fun prompt(title: UiText, instruction: UiText?, fields: List<PromptField>): List<String> =
            fields.map { "secret" }
    }

    /**
     * Connects, logs in as test, runs block on the session and disconnects even when block throws;
     * 30000 ms bounds the whole exchange.
     */
    private fun <T> connected(block: suspend SshSession.() -> T): T = runBlocking {
        withTimeout(30000) {
            val session = SshSession(
                SocketConnection("127.0.0.1", server.port, IpPreference.IPV6_PREFERRED),
                HostKeyVerifier { true },
                KexAlgorithm.DEFAULT_LIST,
                HostKeyAlgorithmList.DEFAULT_LIST,
                CipherAlgorithm.DEFAULT_LIST,
                MacAlgorithm.DEFAULT_LIST,
                "SSH-2.0-CBSSH_1.0",
                3600000L,
                1073741824L,
                20L,
                AuthRequestBuilder(null),
            ).apply {
                keepAliveEnabled = true
                maxPacketSize = 2097152
                packetLength = 30000
                shortTimeout = 30000
                minorVersion = 5000
            }
            assertEquals(ConnectSuccess.INSTANCE, session.connect())
            assertEquals(AuthSuccess2, session.authenticateWithRetry("test", AuthHandler(Prompts())))
            try {
                session.block()
            } finally {
                session.disconnect()
            }
        }
    }

    @Test
    fun readsThePortAndKeyMoshServerAnnounces() {
        // With null, startMoshServer picks the command; the port 60004 and key asserted come only
        // from MOSH_SERVER, so the command it sends must start with "mosh-server new".
        val info = connected { startMoshServer(null) }
        assertEquals(60004, info.port)
        // The key is compared with the printed text, so it is kept as those characters' bytes, not
        // decoded.
        assertEquals("q2Ynb3Bkb2dmb29kZmlzaA==", String(info.key))
    }

    @Test
    fun aServerWithoutMoshFailsTheBootstrap() {
        // This command does not match "mosh-server new", so the shell runs it and finds no such
        // program; that must surface as a MoshBootstrapException with MOSH_BOOTSTRAP_FAILED.
        val failure = connected { runCatching { startMoshServer("mosh-server-missing new") }.exceptionOrNull() }
        assertTrue(failure is MoshBootstrapException)
        assertEquals(ConnectErrorCode.MOSH_BOOTSTRAP_FAILED, (failure as MoshBootstrapException).code)
    }

    @Test
    fun aMoshConnectLineAfter32OtherLinesIsNotRead() {
        // The server's lines are read up to 32 of them, as the app's line reader does.
        val chatty = "i=0; while [ \$i -lt 40 ]; do echo hello; i=\$((i+1)); done; printf 'MOSH CONNECT 60004 q2Ynb3Bkb2dmb29kZmlzaA==\\n'"
        val failure = connected { runCatching { startMoshServer(chatty) }.exceptionOrNull() }
        assertTrue(failure is MoshBootstrapException)
    }
}
