package unnamed

import android.app.AlarmManager
import android.os.Looper
import android.os.SystemClock
import java.io.InputStream
import java.io.OutputStream
import java.nio.file.Files
import java.time.Duration
import org.apache.sshd.common.AttributeRepository.AttributeKey
import org.apache.sshd.common.kex.KexProposalOption
import org.apache.sshd.server.Environment
import org.apache.sshd.server.ExitCallback
import org.apache.sshd.server.SshServer
import org.apache.sshd.server.channel.ChannelSession
import org.apache.sshd.server.command.Command
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider
import org.apache.sshd.server.session.ServerSession
import org.apache.sshd.server.shell.ShellFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import website.sung.mangossh.MainActivity
import website.sung.mangossh.MangoSshApplication

/**
 * The app's own application class runs, so the test reaches its real container and repository.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MangoSshApplication::class)
class StreamRepositoryTest {
    /** A shell that greets and exits with status 0, or stays open and echoes what is typed. */
    private class GreetingShell(private val exits: Boolean = true) : Command {
        private lateinit var out: OutputStream
        private lateinit var input: InputStream
        private lateinit var exit: ExitCallback

        override fun setInputStream(input: InputStream) { this.input = input }
        override fun setOutputStream(output: OutputStream) { out = output }
        override fun setErrorStream(error: OutputStream) {}
        override fun setExitCallback(callback: ExitCallback) { exit = callback }
        /**
         * Runs on a thread so start returns; "ready" is written first, so the client sees output
         * before anything else.
         */
        override fun start(channel: ChannelSession, env: Environment) {
            Thread {
                out.write("ready\r\n".toByteArray())
                out.flush()
                // An exiting shell ends the channel with status 0. Otherwise each byte read is
                // echoed until read returns -1 and takeIf yields null, which breaks the loop.
                if (exits) exit.onExit(0)
                else while (true) input.read().takeIf { it >= 0 }?.let { out.write(it); out.flush() } ?: break
            }.start()
        }
        override fun destroy(channel: ChannelSession) {}
    }

    /**
     * Started in the initializer, so every test has its own server and port; port 0 leaves the
     * choice to the system.
     */
    private val server = SshServer.setUpDefaultServer().apply {
        host = "127.0.0.1"
        port = 0
        keyPairProvider = SimpleGeneratorHostKeyProvider(Files.createTempDirectory("sshd").resolve("hostkey"))
        setPasswordAuthenticator { user, password, _ -> user == "test" && password == "secret" }
        // The default shell exits at once; tests that need an open session replace the factory
        // before connecting.
        shellFactory = ShellFactory { GreetingShell() }
        start()
    }

    /**
     * Marks server sessions already matched, so connect() in the compression test can pick out the
     * one it just made.
     */
    private val SEEN = AttributeKey<Boolean>()

    @After
    fun stop() = server.stop(true)

    /** Runs the main looper until [probe] gives a value. */
    private fun <T> await(probe: () -> T?): T {
        // Gives up after 20 seconds: check throws IllegalStateException with "timed out".
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            // Idling runs everything posted to the main looper before each probe; the 20 ms sleep
            // gives other threads time between probes.
            shadowOf(Looper.getMainLooper()).idle()
            probe()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    @Test
    fun connectingAsksHostKeyAndPasswordRunsTheShellAndKeepsKeyAndPassword() {
        TestKeyStore.install()
        val app = RuntimeEnvironment.getApplication() as MangoSshApplication
        val repository = (app.memoryMonitor.value as AppContainer).streamRepository
        val editor = HostEditorController(HostEditorState.empty())
        editor.update(editor.state.withText("Test box", "127.0.0.1", server.port.toString(), "test"))
        // The !! fails the test at once if saving gives no host.
        val host = editor.save(emptyList(), emptyList(), emptyList(), emptyList())!!

        val sessionId = repository.openSession(host)
        // The session is listed as CONNECTING as soon as it is opened, before any prompt is
        // answered.
        assertEquals(SessionState.CONNECTING, repository.sessions.value.single().state)
        // The new server's key is asked about first, then the password.
        val hostKey = await { repository.prompts.prompts.value.firstOrNull() }
        assertTrue(hostKey is HostKeyPrompt)
        // Trusting the key lets the connection go on to the password.
        repository.answerHostKey(hostKey.requestId, true)
        val password = await { repository.prompts.prompts.value.firstOrNull { it is AuthenticationPrompt } }
        // The password, with "remember password" on.
        repository.answerPrompt(password.requestId, listOf("secret", "true"))

        // The shell exits by itself: the terminal stays listed as ENDED, with no error.
        val ended = await { repository.sessions.value.firstOrNull { it.id == sessionId && it.state == SessionState.ENDED } }
        // An exit with status 0 leaves no error on the session.
        assertNull(ended.error)
        // The trusted key is kept for the next connection.
        val known = repository.vault.snapshot.value.knownHosts as List<KnownHostEntry>
        // Matched on the address and the port of this test's server.
        assertTrue(known.any { it.host == "127.0.0.1" && it.port == server.port })
        // So is the password, in the secure storage.
        assertEquals("secret", await { repository.secureStorage.load("password:" + host.id) })

        // Closing removes the ended session from the list.
        repository.close(sessionId)
        assertTrue(repository.sessions.value.isEmpty())
    }

    @Test
    fun aHostWithCompressionOnNegotiatesZlibAndItsTerminalRunsAndOneWithItOffNegotiatesNone() {
        // Set before connecting: the server's factory is read for each new shell, so both sessions
        // get an echoing shell that stays open.
        server.shellFactory = ShellFactory { GreetingShell(exits = false) }
        TestKeyStore.install()
        val app = RuntimeEnvironment.getApplication() as MangoSshApplication
        val repository = (app.memoryMonitor.value as AppContainer).streamRepository
        // Saves and opens one host with compression on or off, keeping the editor's agent and
        // security override values, and returns its session id with the server's side of the
        // connection.
        fun connect(compression: Boolean): Pair<String, ServerSession> {
            val editor = HostEditorController(HostEditorState.empty())
            editor.update(editor.state.withText("Test box", "127.0.0.1", server.port.toString(), "test"))
            editor.update(editor.state.withPolicies(compression, editor.state.agent, editor.state.securityOverride, false))
            val sessionId = repository.openSession(editor.save(emptyList(), emptyList(), emptyList(), emptyList())!!)
            // Answers prompts as they come until the session is OPEN, so it works whether or not
            // the host key is asked again. The password is not remembered, and when no prompt is
            // waiting it waits for one or for the open state.
            while (repository.sessions.value.single { it.id == sessionId }.state != SessionState.OPEN) {
                when (val prompt = repository.prompts.prompts.value.firstOrNull()) {
                    is HostKeyPrompt -> repository.answerHostKey(prompt.requestId, true)
                    is AuthenticationPrompt -> repository.answerPrompt(prompt.requestId, listOf("secret", "false"))
                    else -> await { true.takeIf { repository.prompts.prompts.value.isNotEmpty() || repository.sessions.value.any { it.id == sessionId && it.state == SessionState.OPEN } } }
                }
            }
            // The server's side of this connection: the one authenticated session not seen before.
            val session = server.activeSessions.map { it as ServerSession }.single { it.isAuthenticated && it.getAttribute(SEEN) == null }
            // The single above throws unless exactly one unmarked authenticated session exists;
            // marking this one keeps the next call from matching it while it stays open.
            session.setAttribute(SEEN, true)
            return sessionId to session
        }

        val (on, compressed) = connect(true)
        assertEquals(listOf("zlib@openssh.com", "zlib@openssh.com"), listOf(KexProposalOption.C2SCOMP, KexProposalOption.S2CCOMP).map { compressed.getNegotiatedKexParameter(it) })
        // What is typed goes through the compressor to the shell, and its echo back through the decompressor to the screen.
        val terminal = repository.runtimes[on]!!.terminal!!
        // The carriage return ends the line; the shell echoes each byte back, so the text reaches
        // the screen.
        terminal.onKeyboardInput("echo compressed\r".toByteArray())
        await { terminal.F.f.value?.lines?.firstOrNull { "echo compressed" in ((it as TerminalLine).plainText.value as String) } }
        // The first session is still open here, which is why the SEEN mark is needed to tell the
        // two server sessions apart.
        val (off, plain) = connect(false)
        // With compression off, both directions negotiate none.
        assertEquals(listOf("none", "none"), listOf(KexProposalOption.C2SCOMP, KexProposalOption.S2CCOMP).map { plain.getNegotiatedKexParameter(it) })
        repository.close(on)
        repository.close(off)
    }

    @Test
    fun keepAliveWaitsTheForegroundIntervalWhileTheActivityIsShownAndTheBackgroundOneAfterItStops() {
        // A shell that stays open keeps the session alive long enough to see the alarms.
        server.shellFactory = ShellFactory { GreetingShell(exits = false) }
        TestKeyStore.install()
        resetViewModelFactory()
        // setup() takes the activity through create, start and resume, so it counts as shown.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        val repository = activity.get().viewModel.stream
        // The shadow AlarmManager lets the test read and fire scheduled alarms without waiting.
        val alarms = shadowOf(activity.get().getSystemService(AlarmManager::class.java))
        val editor = HostEditorController(HostEditorState.empty())
        editor.update(editor.state.withText("Test box", "127.0.0.1", server.port.toString(), "test"))
        val sessionId = repository.openSession(editor.save(emptyList(), emptyList(), emptyList(), emptyList())!!)
        repository.answerHostKey(await { repository.prompts.prompts.value.firstOrNull() }.requestId, true)
        repository.answerPrompt(await { repository.prompts.prompts.value.firstOrNull { it is AuthenticationPrompt } }.requestId, listOf("secret", "false"))
        await { repository.sessions.value.firstOrNull { it.state == SessionState.OPEN } }

        // The default keep-alive of 30 s while the activity is shown; 4 times that once it has stopped.
        val shown = await { alarms.peekNextScheduledAlarm() }
        // The alarm is due about 30 000 ms from now, within 1 000 ms either way.
        assertEquals(30_000.0, (shown.triggerAtTime - SystemClock.elapsedRealtime()).toDouble(), 1_000.0)
        activity.pause().stop()
        // Advancing the looper clock by a second runs what the stop posted before the alarm fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        alarms.fireAlarm(shown)
        val stopped = await { alarms.peekNextScheduledAlarm() }
        // The next alarm is expected 120 000 ms out, 4 times 30 000, within 1 000 ms.
        assertEquals(120_000.0, (stopped.triggerAtTime - SystemClock.elapsedRealtime()).toDouble(), 1_000.0)
        repository.close(sessionId)
    }
}
