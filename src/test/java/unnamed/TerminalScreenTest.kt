package unnamed

import android.content.Intent
import java.io.InputStream
import java.io.OutputStream
import java.nio.file.Files
import org.apache.sshd.server.Environment
import org.apache.sshd.server.ExitCallback
import org.apache.sshd.server.SshServer
import org.apache.sshd.server.channel.ChannelSession
import org.apache.sshd.server.command.Command
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider
import org.apache.sshd.server.shell.ShellFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import standin.compose.UiTree
import website.sung.mangossh.MainActivity
import website.sung.mangossh.MangoSshApplication
import website.sung.mangossh.R

/**
 * A session opened on the hosts screen shows its terminal: a line sent from the screen runs and its output shows.
 * The notification opens it too, and an ended session reconnects from it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MangoSshApplication::class)
class TerminalScreenTest {
    /** Echoes what is typed, as a tty does, and answers `echo WORDS` with WORDS. */
    private class EchoShell : Command {
        private lateinit var out: OutputStream
        private lateinit var input: InputStream

        override fun setInputStream(stream: InputStream) { input = stream }
        override fun setOutputStream(stream: OutputStream) { out = stream }
        override fun setErrorStream(stream: OutputStream) {}
        override fun setExitCallback(callback: ExitCallback) {}
        override fun destroy(channel: ChannelSession) {}

        override fun start(channel: ChannelSession, env: Environment) {
            Thread {
                fun write(text: String) {
                    out.write(text.toByteArray())
                    out.flush()
                }
                write("$ ")
                val line = StringBuilder()
                while (true) {
                    val c = input.read()
                    if (c < 0) break
                    if (c == '\r'.code) {
                        write("\r\n" + (if (line.startsWith("echo ")) line.substring(5) + "\r\n" else "") + "$ ")
                        line.setLength(0)
                    } else {
                        line.append(c.toChar())
                        write(c.toChar().toString())
                    }
                }
            }.start()
        }
    }

    private val server = SshServer.setUpDefaultServer().apply {
        host = "127.0.0.1"
        port = 0
        keyPairProvider = SimpleGeneratorHostKeyProvider(Files.createTempDirectory("sshd").resolve("hostkey"))
        setPasswordAuthenticator { user, password, _ -> user == "test" && password == "secret" }
        shellFactory = ShellFactory { EchoShell() }
        start()
    }

    @Before
    fun freshFactory() = resetViewModelFactory()

    @After
    fun stop() = server.stop(true)

    /** Runs the main looper until [probe] gives a value. */
    private fun <T> await(what: String, probe: () -> T?): T {
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            ShadowLooper.idleMainLooper()
            probe()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    /** The activity's screen once the main looper is idle. */
    private fun screen(activity: MainActivity): UiTree {
        ShadowLooper.idleMainLooper()
        return UiTree.of(activity)
    }

    /** Answers the password prompt on the screen, after trusting the host key when that is asked first. */
    private fun answerPrompts(activity: MainActivity) {
        val first = await("a prompt") { screen(activity).findAll("tag", "prompt_accept").firstOrNull() ?: screen(activity).findAll("tag", "prompt_field_0").firstOrNull() }
        if (first.tag() == "prompt_accept") {
            first.click()
            await("the password prompt") { screen(activity).findAll("tag", "prompt_field_0").firstOrNull() }
        }
        screen(activity).findByTag("prompt_field_0").input("secret")
        screen(activity).findByTag("prompt_ok").click()
    }

    /** Saves a host for the test server and connects to it from the hosts screen; the open session. */
    private fun connect(activity: MainActivity): LiveSession {
        val vm = activity.viewModel
        val editor = HostEditorController(HostEditorState.empty())
        editor.update(editor.state.value.withText("Test box", "127.0.0.1", server.port.toString(), "test"))
        val host = editor.save(emptyList(), emptyList(), emptyList(), emptyList())!!
        val saving = EditorSaveOperation()
        vm.saveHost(host, saving)
        await("the host saved") { saving.completed.value.takeIf { it } }

        screen(activity).findByTag("host_${host.id}_connect").click()
        // The host key and then the password are asked on the screen.
        await("the host key prompt") { screen(activity).findAll("tag", "prompt_accept").firstOrNull() }
        answerPrompts(activity)
        return await("the open session") { vm.stream.sessions.value.firstOrNull { it.state == SessionState.OPEN } }
    }

    @Test
    fun aLineSentFromTheTerminalScreenRunsAndItsOutputShows() {
        TestKeyStore.install()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // The connect button waits for the notification permission; granted, it connects at once.
        shadowOf(activity.application).grantPermissions("android.permission.POST_NOTIFICATIONS")
        fun screen() = screen(activity)
        val vm = activity.viewModel
        val session = connect(activity)

        // Opening the session shows its terminal instead of the hosts screen.
        screen().findByTag("session_${session.id}_open").click()
        await("the prompt") { screen().findByTag("terminal_row_0").takeIf { it.text() == "$" } }
        assertTrue(screen().hasText("Test box"))
        screen().findByTag("terminal_input").input("echo hi-there")
        screen().findByText(activity.getString(R.string.terminal_send)).click()
        await("the command's output") { screen().takeIf { it.hasText("hi-there") } }
        assertTrue(screen().hasText("$ echo hi-there"))

        // Back shows the hosts screen, the session still open.
        screen().findByTag("terminal_back").click()
        val hosts = screen()
        assertTrue(hosts.dump(), hosts.hasText(activity.getString(R.string.ui_connection_workspace)))
        assertTrue(hosts.dump(), !hosts.hasText("hi-there"))
        vm.disconnect(session.id)
    }

    @Test
    fun theNotificationOpensTheTerminalAndAnEndedSessionReconnects() {
        TestKeyStore.install()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        shadowOf(activity.application).grantPermissions("android.permission.POST_NOTIFICATIONS")
        val session = connect(activity)
        assertTrue(screen(activity).findAll("tag", "terminal_title").isEmpty())

        // The notification's intent shows the session's terminal.
        controller.newIntent(Intent("website.sung.mangossh.action.OPEN_SESSION").setClass(activity, MainActivity::class.java)
            .putExtra("website.sung.mangossh.extra.SESSION_ID", session.id))
        await("the prompt") { screen(activity).findByTag("terminal_row_0").takeIf { it.text() == "$" } }

        // The server drops the connection: the terminal says so, Send is off, and Reconnect connects again.
        server.activeSessions.forEach { it.close(true) }
        val ended = await("the ended state") { screen(activity).findAll("tag", "terminal_ended").firstOrNull() }
        assertEquals(activity.getString(R.string.session_ended_connection_failed), ended.text())
        assertFalse(screen(activity).findByTag("terminal_send").isEnabled())
        screen(activity).findByText(activity.getString(R.string.terminal_reconnect)).click()
        answerPrompts(activity)
        // The new shell's prompt follows the old one's on the same terminal.
        await("the prompt again") { screen(activity).findAll("tag", "terminal_row_0").firstOrNull()?.takeIf { it.text() == "$ $" } }
        assertTrue(screen(activity).findAll("tag", "terminal_ended").isEmpty())
        assertTrue(screen(activity).findByTag("terminal_send").isEnabled())
        activity.viewModel.disconnect(session.id)
    }
}
