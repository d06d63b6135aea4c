package unnamed

import java.nio.file.Files
import java.security.KeyPairGenerator
import java.security.PublicKey
import java.security.Signature
import java.security.interfaces.ECPublicKey
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.apache.sshd.common.channel.Channel
import org.apache.sshd.common.config.keys.KeyUtils
import org.apache.sshd.server.Environment
import org.apache.sshd.server.ExitCallback
import org.apache.sshd.server.SshServer
import org.apache.sshd.server.auth.keyboard.DefaultKeyboardInteractiveAuthenticator
import org.apache.sshd.server.channel.ChannelSession
import org.apache.sshd.server.command.Command
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider
import org.apache.sshd.server.command.CommandFactory
import org.apache.sshd.server.shell.ProcessShellFactory
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test

/** The SSH connection against Apache MINA sshd on 127.0.0.1, set up as SshClientSession sets it up. */
class SshSessionTest {
    companion object {
        /**
         * Set in startServer before any test runs; the tests connect to server.port, as port 0
         * leaves the choice to the system.
         */
        private lateinit var server: SshServer
        /**
         * One P-256 key pair for the class: the server accepts only its public half for user test,
         * and KeyHandler signs with its private half.
         */
        private val userKey = KeyPairGenerator.getInstance("EC").apply { initialize(java.security.spec.ECGenParameterSpec("secp256r1")) }.generateKeyPair()
        /**
         * Filled by server shell threads and drained by the test thread; poll with a timeout
         * blocks until an entry such as "80x24" arrives.
         */
        private val sizes = LinkedBlockingQueue<String>()

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = SshServer.setUpDefaultServer().apply {
                host = "127.0.0.1"
                port = 0
                // The host key is kept in a new temporary directory, so each run presents a key
                // not seen before.
                keyPairProvider = SimpleGeneratorHostKeyProvider(Files.createTempDirectory("sshd").resolve("hostkey"))
                setPasswordAuthenticator { user, password, _ -> user == "test" && password == "secret" }
                // The default keyboard-interactive authenticator checks the replies with the
                // password authenticator above, so answering "secret" passes.
                keyboardInteractiveAuthenticator = DefaultKeyboardInteractiveAuthenticator()
                setPublickeyAuthenticator { user, key, _ -> user == "test" && KeyUtils.compareKeys(key, userKey.public) }
                // Exec requests run the command text under /bin/sh -c, so "echo out; exit 3" gives
                // real output and exit status 3.
                commandFactory = CommandFactory { channel, command -> ProcessShellFactory(command, "/bin/sh", "-c", command).createShell(channel) }
                // Each shell request gets its own SizeReportingShell.
                setShellFactory { SizeReportingShell() }
            }
            server.start()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop(true)
    }

    /** A shell that echoes each line and reports each terminal size it is given. */
    private class SizeReportingShell : Command {
        private lateinit var out: java.io.OutputStream
        private lateinit var input: java.io.InputStream
        private var exit: ExitCallback? = null

        override fun setInputStream(stream: java.io.InputStream) { input = stream }
        override fun setOutputStream(stream: java.io.OutputStream) { out = stream }
        override fun setErrorStream(stream: java.io.OutputStream) {}
        override fun setExitCallback(callback: ExitCallback) { exit = callback }
        override fun destroy(channel: ChannelSession) {}

        override fun start(channel: ChannelSession, env: Environment) {
            // ENV_COLUMNS and ENV_LINES come from the pty request and from later window changes,
            // so a pty of 80 by 24 is queued as "80x24".
            val report = { sizes.add("${env.env[Environment.ENV_COLUMNS]}x${env.env[Environment.ENV_LINES]}") }
            // The first entry is the size at shell start, which the pty request sent before the
            // shell request set.
            report()
            // Each WINCH signal, raised on a window-change request, queues the new size.
            env.addSignalListener({ _: Channel, _ -> report() }, org.apache.sshd.server.Signal.WINCH)
            // Reading runs on its own thread so that start returns to the server.
            Thread {
                input.bufferedReader().forEachLine { line ->
                    if (line == "exit") {
                        exit?.onExit(0)
                        // Returning from the lambda only skips this line; reading goes on until
                        // the input ends.
                        return@forEachLine
                    }
                    // Each line is echoed with CRLF and flushed so the client sees it at once.
                    out.write("$line\r\n".toByteArray())
                    out.flush()
                }
            }.start()
        }
    }

    /**
     * Answers for AuthHandler: the offered methods, and the password as saved credentials, none
     * when password is null.
     */
    private class Prompts(private val methods: Set<String>, private val password: String?) : AuthPromptHandler {
        override val supportedMethods = methods
        override val preferredMethod = "password"
        override val savedCredentials = password?.let { SavedCredentials(it, null) }
        override var rememberedPassword: String? = null
        override val host = HostConfig("test host", HostType.SSH)
        /**
         * The fields of each prompt are recorded here.
         */
        val asked = ArrayList<List<PromptField>>()

        override suspend fun prompt(title: UiText, instruction: UiText?, fields: List<PromptField>): List<String> {
            asked.add(fields)
            // Every field is answered "secret", one answer per field, which is what the
            // keyboard-interactive test needs to pass.
            return fields.map { "secret" }
        }
    }

    /**
     * An AuthHandler that offers userKey as its one identity and signs with it, for the publickey
     * test.
     */
    private class KeyHandler(prompts: Prompts) : AuthHandler(prompts) {
        private val name = "ecdsa-sha2-nistp256"
        /**
         * The public key blob laid out as ecdsa-sha2-nistp256 defines it: the name, the curve
         * "nistp256", then the point as 0x04 followed by X and Y, each part passed through
         * encodeString.
         */
        private val blob = run {
            val point = (userKey.public as ECPublicKey).w
            // BigInteger.toByteArray gives two's complement. A coordinate with its top bit set
            // comes as 33 bytes with a leading zero, which is cut to the last 32. One under 2^248
            // comes as 31 bytes and gets one zero byte in front.
            fun coordinate(v: java.math.BigInteger) = v.toByteArray().let { if (it.size > 32) it.copyOfRange(it.size - 32, it.size) else ByteArray(32 - it.size) + it }
            encodeString(name.toByteArray()) + encodeString("nistp256".toByteArray()) +
                encodeString(byteArrayOf(4) + coordinate(point.affineX) + coordinate(point.affineY))
        }

        override suspend fun loadIdentities() = listOf(Identity(name, blob))

        /**
         * The JDK gives a DER signature; the SSH form is the key name followed by a string holding
         * r and s.
         */
        override suspend fun sign(key: Identity, data: ByteArray): ByteArray {
            val der = Signature.getInstance("SHA256withECDSA").run {
                initSign(userKey.private)
                update(data)
                sign()
            }
            // DER SEQUENCE of two INTEGERs to the SSH form: mpint r, mpint s.
            val rLength = der[3].toInt()
            val r = der.copyOfRange(4, 4 + rLength)
            // The length of s sits after r and its 0x02 tag, at 5 + rLength, and s starts one byte
            // later: with a 33-byte r, r is bytes 4 to 36, the length of s is at 38 and s starts
            // at 39.
            val s = der.copyOfRange(6 + rLength, 6 + rLength + der[5 + rLength].toInt())
            // DER integers are already minimal two's complement, as mpints are, so r and s go in
            // unchanged.
            return encodeString(name.toByteArray()) + encodeString(encodeString(r) + encodeString(s))
        }
    }

    /**
     * JUnit makes a new instance per test, so this list holds only the keys seen in the current
     * test; the verifier trusts every key and records it.
     */
    private val seenHostKeys = ArrayList<HostKey>()

    private fun connection() = testConnection(server.port, HostKeyVerifier { key -> seenHostKeys.add(key); true })

    /**
     * Runs a suspending block on this thread; withTimeout cancels it with an exception after 30
     * seconds, failing the test.
     */
    private fun <T> run(block: suspend () -> T): T = runBlocking { withTimeout(30000) { block() } }

    /**
     * Connects, authenticates user test with the given methods, using KeyHandler when keys is
     * true, asserts both steps succeed and returns the open session.
     */
    private fun connected(methods: Set<String>, password: String? = null, keys: Boolean = false): SshSession = run {
        val session = connection()
        assertEquals(ConnectSuccess.INSTANCE, session.connect())
        val prompts = Prompts(methods, password)
        val result = session.authenticateWithRetry("test", if (keys) KeyHandler(prompts) else AuthHandler(prompts))
        assertEquals(AuthSuccess2, result)
        session
    }

    /**
     * Appends stdout chunks until text appears anywhere in what has arrived, and returns all of
     * it; it has no limit of its own, only the timeout of run.
     */
    private suspend fun SshChannel.readUntil(text: String): String {
        val seen = StringBuilder()
        while (text !in seen) seen.append(String(stdout.receive()))
        return seen.toString()
    }

    @Test
    fun connectsAndAuthenticatesByPassword() {
        val session = connected(setOf("password"), password = "secret")
        assertTrue(session.authenticated)
        // One connection asks the verifier once.
        assertEquals(1, seenHostKeys.size)
        run { session.disconnect() }
    }

    @Test
    fun authenticatesByKeyboardInteractive() {
        // No saved password here, so the keyboard-interactive reply comes from Prompts.prompt.
        val session = connected(setOf("keyboard-interactive"))
        assertTrue(session.authenticated)
        run { session.disconnect() }
    }

    @Test
    fun authenticatesByPublicKey() {
        val session = connected(setOf("publickey"), keys = true)
        assertTrue(session.authenticated)
        run { session.disconnect() }
    }

    @Test
    fun runsAShellWithAPtyAndSendsWindowChanges() {
        val session = connected(setOf("password"), password = "secret")
        run {
            val channel = session.openSessionChannel(2097152, 32768, true)!!
            // The pty request comes before the shell, so the first size report from the shell is
            // 80x24.
            assertEquals(true, PtyRequest("xterm", 80, 24, channel, byteArrayOf(0)).run())
            assertTrue(channel.requestShell())
            // poll gives null after 10 seconds with no report, which fails the comparison.
            assertEquals("80x24", sizes.poll(10, TimeUnit.SECONDS))
            channel.write("echo hello\n".toByteArray())
            // The shell echoes the line, so the command text comes back in the output.
            assertTrue(channel.readUntil("hello").contains("echo hello"))
            // A window change reaches the shell as WINCH and is queued as 132x43.
            TerminalResize(132, 43, channel).invoke()
            assertEquals("132x43", sizes.poll(10, TimeUnit.SECONDS))
            channel.close()
            session.disconnect()
        }
    }

    @Test
    fun runsACommandAndGivesItsExitStatus() {
        val session = connected(setOf("password"), password = "secret")
        run {
            val channel = session.openSessionChannel(2097152, 32768, false)!!
            assertTrue(channel.requestExec("echo out; exit 3"))
            // readUntil waits for the newline so the whole line is in; trim drops it.
            assertEquals("out", channel.readUntil("out\n").trim())
            // The exit status is what /bin/sh returned for exit 3.
            assertEquals(3, channel.exitStatus.await())
            session.disconnect()
        }
    }

    @Test
    fun disconnectClosesTheConnection() {
        val session = connected(setOf("password"), password = "secret")
        run {
            // The loop below polls every 20 ms, and the 30-second timeout of run ends it if the
            // session never closes.
            session.startKex()
            // The transport closes once the DISCONNECT went out; the server then drops the session.
            while (!(session.closed && session.disconnected) || server.activeSessions.isNotEmpty()) kotlinx.coroutines.delay(20)
        }
        assertTrue(session.disconnected)
    }
}
