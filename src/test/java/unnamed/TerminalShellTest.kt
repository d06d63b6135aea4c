/*
 * Runs an SSH server inside the test JVM, connects the app's SSH session to it by password, and
 * checks what a terminal shows and sends over the resulting channels. startServer runs once before
 * the tests and stopServer once after. connected and connectedChannel build on the running server,
 * and connectedChannel adds an 80 by 24 pty and a shell. The scripted shell pushes every window
 * size it sees into the shared sizes queue, which the first test polls in order to follow the pty
 * request and then a resize. The second test instead runs the stats command over an exec channel
 * and parses what it prints.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import java.nio.file.Files
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.apache.sshd.common.channel.Channel
import org.apache.sshd.server.Environment
import org.apache.sshd.server.ExitCallback
import org.apache.sshd.server.SshServer
import org.apache.sshd.server.channel.ChannelSession
import org.apache.sshd.server.command.Command
import org.apache.sshd.server.command.CommandFactory
import org.apache.sshd.server.shell.ProcessShellFactory
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider
import org.connectbot.terminal.TerminalSize
import org.connectbot.terminal.a
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A terminal on a shell of Apache MINA sshd on 127.0.0.1: output shows in the grid, typed keys reach the shell, resizes reach it as window changes. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class TerminalShellTest {
    companion object {
        private lateinit var server: SshServer
        /**
         * Every shell the server opens adds to this queue, and only poll takes from it, so each
         * poll returns the oldest size not yet taken.
         */
        private val sizes = LinkedBlockingQueue<String>()

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = SshServer.setUpDefaultServer().apply {
                host = "127.0.0.1"
                // Port 0 lets the operating system choose a free port, and server.port reads it
                // back once start has bound.
                port = 0
                // The host key is generated into a new temporary directory, so each run has a
                // fresh key, and the client side accepts any key.
                keyPairProvider = SimpleGeneratorHostKeyProvider(Files.createTempDirectory("sshd").resolve("hostkey"))
                // Only user test with password secret gets in, and the prompt handler in connected
                // answers every field with that password.
                setPasswordAuthenticator { user, password, _ -> user == "test" && password == "secret" }
                setShellFactory { EchoingShell() }
                // Exec requests run their command string through /bin/sh -c, which is how the
                // resource monitor test gets a real report.
                commandFactory = CommandFactory { channel, command -> ProcessShellFactory(command, "/bin/sh", "-c", command).createShell(channel) }
            }
            server.start()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop(true)
    }

    /** Echoes what is typed, as a tty does, answers each line, and reports each window size. */
    private class EchoingShell : Command {
        /**
         * Both streams come through the setters, which sshd calls before start, and the reader
         * thread would fail on an unset lateinit.
         */
        private lateinit var out: java.io.OutputStream
        private lateinit var input: java.io.InputStream

        override fun setInputStream(stream: java.io.InputStream) { input = stream }
        override fun setOutputStream(stream: java.io.OutputStream) { out = stream }
        override fun setErrorStream(stream: java.io.OutputStream) {}
        override fun setExitCallback(callback: ExitCallback) {}
        override fun destroy(channel: ChannelSession) {}

        override fun start(channel: ChannelSession, env: Environment) {
            // Formats COLUMNS and LINES from the environment, so the 80 by 24 pty request yields
            // 80x24.
            val report = { sizes.add("${env.env[Environment.ENV_COLUMNS]}x${env.env[Environment.ENV_LINES]}") }
            report()
            // A window change updates the environment and raises WINCH, so the listener reports
            // the new size, such as 100x30 after the resize.
            env.addSignalListener({ _: Channel, _ -> report() }, org.apache.sshd.server.Signal.WINCH)
            // Reading blocks, so it runs on its own thread and start can return to sshd.
            Thread {
                fun write(text: String) {
                    out.write(text.toByteArray())
                    out.flush()
                }
                // The colour codes let the test check that escapes are consumed and not shown, the
                // address gives link detection something to find, and the trailing prompt is where
                // echoed keys land.
                write("\u001b[1;32mready\u001b[0m docs at https://example.com/docs.\r\n$ ")
                val line = StringBuilder()
                while (true) {
                    val c = input.read()
                    if (c < 0) break
                    // Only CR ends a line, as Enter sends it. Typing l, s, Enter echoes ls after
                    // the prompt on row 1, then writes ran: ls on row 2 and a new prompt on row 3.
                    if (c == '\r'.code) {
                        write("\r\nran: $line\r\n$ ")
                        line.setLength(0)
                    } else {
                        line.append(c.toChar())
                        write(c.toChar().toString())
                    }
                }
            }.start()
        }
    }

    /**
     * SupervisorJob keeps one failed child from cancelling the others, and tearDown cancels the
     * scope after each test, which stops the shell reader and any resize coroutine.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @After
    fun tearDown() = scope.cancel()

    private fun connected(): SshSession = runBlocking {
        withTimeout(30000) {
            // The same settings as testConnection, without keepAliveEnabled.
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
                maxPacketSize = 2097152
                packetLength = 30000
                shortTimeout = 30000
                minorVersion = 5000
            }
            assertEquals(ConnectSuccess.INSTANCE, session.connect())
            val prompts = object : AuthPromptHandler {
                override val supportedMethods = setOf("password")
                override val preferredMethod = "password"
                override val savedCredentials = SavedCredentials("secret", null)
                override var rememberedPassword: String? = null
                override val host = HostConfig("test host", HostType.SSH)
                override suspend fun prompt(title: UiText, instruction: UiText?, fields: List<PromptField>) = fields.map { "secret" }
            }
            assertEquals(AuthSuccess2, session.authenticateWithRetry("test", AuthHandler(prompts)))
            session
        }
    }

    /**
     * The pty request must come before the shell request, since the shell's first report reads the
     * size the pty set.
     */
    private fun connectedChannel(): SshChannel = runBlocking {
        withTimeout(30000) {
            val channel = connected().openSessionChannel(2097152, 32768, true)!!
            assertEquals(true, PtyRequest("xterm", 80, 24, channel, byteArrayOf(0)).run())
            assertTrue(channel.requestShell())
            channel
        }
    }

    /**
     * Trailing blanks are trimmed, so an 80-column row holding the prompt and ls compares equal to
     * that short text.
     */
    private fun rows(terminal: a): List<String> =
        terminal.F.f.value!!.lines.map { ((it as TerminalLine).plainText.value as String).trimEnd() }

    /** Runs the main looper, where the terminal paints, until a row of the grid holds [text]. */
    private fun awaitRow(terminal: a, text: String): Int {
        // The wait uses real time, because output arrives on IO threads outside the looper.
        val deadline = System.currentTimeMillis() + 10000
        while (System.currentTimeMillis() < deadline) {
            // Robolectric's main looper runs posted work only when idled, and painting is posted
            // there, so without this the rows never change.
            shadowOf(Looper.getMainLooper()).idle()
            val row = rows(terminal).indexOfFirst { text in it }
            if (row >= 0) return row
            Thread.sleep(20)
        }
        throw AssertionError("No row holds \"$text\": ${rows(terminal)}")
    }

    private fun press(handler: KeyInputHandler, keyCode: Int) {
        handler.onKeyEvent(KeyEvent(0, 0, KeyEvent.ACTION_DOWN, keyCode, 0, 0))
        handler.onKeyEvent(KeyEvent(0, 0, KeyEvent.ACTION_UP, keyCode, 0, 0))
    }

    @Test
    fun shellOutputShowsInTheGridAndTypedKeysReachTheShell() {
        val channel = connectedChannel()
        // The first report comes from the pty request when the shell starts, and taking it here
        // leaves the resize as the next entry.
        assertEquals("80x24", sizes.poll(10, TimeUnit.SECONDS))
        val main = Handler(Looper.getMainLooper())
        // Sized to match the 80 by 24 pty, so the shell's lines wrap where the grid does.
        val terminal = a(80, 24, 100, main, main)
        TerminalRowPainter.attach(terminal)
        val shell = TerminalShell(channel, terminal) {}
        terminal.f = { data -> shell.send(data) }
        // Each size change launches a window-change request on scope instead of blocking the
        // caller while it runs.
        terminal.updateCallback = { size ->
            scope.launch { TerminalResize((size as TerminalSize).columns, size.rows, channel).invoke() }
        }
        // Started only after both callbacks are set, so no key or size change goes unrouted.
        shell.start(scope)

        // The shell's greeting, its colour codes read and gone, and the URL in it found.
        assertEquals(0, awaitRow(terminal, "ready docs at"))
        assertEquals("ready docs at https://example.com/docs.", rows(terminal)[0])
        val screen = TerminalScreen(terminal.F.f.value)
        // Column 20 falls inside the address, which follows the 14 characters of ready docs at and
        // its space, and the trailing period is left out of the link.
        assertEquals("https://example.com/docs", screen.getLinkAt(0, 20, true))

        val handler = KeyInputHandler(terminal, ModifierKeyState())
        press(handler, KeyEvent.KEYCODE_L)
        press(handler, KeyEvent.KEYCODE_S)
        press(handler, KeyEvent.KEYCODE_ENTER)
        assertEquals(2, awaitRow(terminal, "ran: ls"))
        // Row 1 holds the prompt with the shell's echo of the typed letters.
        assertEquals("$ ls", rows(terminal)[1])

        // A new grid size goes to the shell as a window change.
        TerminalResizeTask2(AtomicBoolean(false), AtomicLong(0), 0, terminal, 100, 30, 1000, 600).invoke()
        // Runs the posted resize, whose update callback launches the window change.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(100, terminal.J.columns)
        // The window change crosses scope and the server before WINCH fires, so this is a waiting
        // poll rather than an immediate read.
        assertEquals("100x30", sizes.poll(10, TimeUnit.SECONDS))
        shell.close()
    }

    @Test
    fun resourceMonitorReadsTheServersReport() {
        val session = connected()
        val report = runBlocking {
            withTimeout(30000) {
                val channel = session.openSessionChannel(2097152, 32768, true)!!
                assertTrue(channel.requestExec(SystemStatsCommands.LINUX_STATS_COMMAND))
                val out = StringBuilder()
                // Collects every chunk of standard output until the iteration ends.
                for (data in channel.stdout) out.append(String(data))
                out.toString()
            }
        }
        val info = SystemInfoParser.parse(Platform.LINUX, report, session)
        assertEquals(session, info.session)
        assertTrue(info.system.isNotEmpty())
        assertTrue(info.cores!! >= 1)
        // The report's values come from the machine running the test, so only their relations are
        // checked.
        assertTrue(info.cpu!!.total >= info.cpu!!.idle)
        assertTrue(info.memory!!.total > 0)
        assertEquals(3, info.loadAverage.size)
    }
}
