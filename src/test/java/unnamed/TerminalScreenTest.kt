package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import java.io.InputStream
import java.io.OutputStream
import java.nio.file.Files
import org.apache.sshd.server.Environment
import org.apache.sshd.server.ExitCallback
import org.apache.sshd.server.SshServer
import org.apache.sshd.server.channel.ChannelSession
import org.apache.sshd.server.command.Command
import org.apache.sshd.server.command.CommandFactory
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider
import org.apache.sshd.server.shell.ProcessShellFactory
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import standin.compose.UiTree
import website.sung.mangossh.MainActivity
import website.sung.mangossh.MangoSshApplication
import website.sung.mangossh.R

/**
 * A session connected from the hosts screen opens its terminal by itself (the password typed at its prompt shows as
 * dots), and opened there shows it too: a line typed into it runs and its output shows; hardware keys go in with the
 * key settings, and the rows take the colour settings. A Mosh host starts mosh-server over SSH and runs on the mosh
 * client, or ends saying the Mosh runtime is missing.
 * The notification opens it too, and an ended session reconnects from it. From the terminal, another session is
 * switched to, the session disconnected and ended ones cleared, the server's resources read, the connection
 * diagnostics copied; the screen stays on while the setting says so. The shortcut bar sends its keys, a paste
 * with a newline waits for confirmation, rows are copied and shared, links in the output open,
 * a drag scrolls back and a pinch zooms the font (the grid holds as many cells as fit), and full screen leaves out the title and the bar. A host's tmux workspace is entered as the shell starts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MangoSshApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TerminalScreenTest {
    /**
     * Echoes what is typed byte for byte, as a tty does (control characters as ^X), answers `echo WORDS` with WORDS,
     * `link` with an OSC 8 hyperlink and `bold` with bold red text.
     */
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
                        val answer = when {
                            line.startsWith("echo ") -> String(line.substring(5).toByteArray(java.nio.charset.StandardCharsets.ISO_8859_1)) + "\r\n"
                            // An OSC 8 hyperlink whose text is not its target.
                            line.toString() == "link" -> "\u001b]8;;https://example.net/doc\u001b\\the docs\u001b]8;;\u001b\\\r\n"
                            line.toString() == "bold" -> "\u001b[1;31mbold\u001b[0m\r\n"
                            else -> ""
                        }
                        write("\r\n$answer$ ")
                        line.setLength(0)
                    } else if (c < 32 || c == 127) {
                        // A control character shows as ^X, so keys are seen on the screen.
                        write("^" + (c xor 64).toChar())
                    } else {
                        line.append(c.toChar())
                        out.write(c)
                        out.flush()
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
        // Commands run on this machine, as on a Linux server: the resource monitor's report reads its /proc.
        commandFactory = CommandFactory { channel, command -> ProcessShellFactory(command, "/bin/sh", "-c", command).createShell(channel) }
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

    /** Answers the password prompt on the screen, after trusting the host key when that is asked first; the password shows as dots. */
    private fun answerPrompts(activity: MainActivity) {
        val first = await("a prompt") { screen(activity).findAll("tag", "prompt_accept").firstOrNull() ?: screen(activity).findAll("tag", "prompt_field_0").firstOrNull() }
        if (first.tag() == "prompt_accept") {
            first.click()
            await("the password prompt") { screen(activity).findAll("tag", "prompt_field_0").firstOrNull() }
        }
        screen(activity).findByTag("prompt_field_0").input("secret")
        assertEquals("\u2022".repeat(6), screen(activity).findByTag("prompt_field_0").text())
        screen(activity).findByTag("prompt_ok").click()
    }

    /**
     * Saves a host named [name] for the test server at [address], with the tmux [workspace] given, and connects to it
     * from the hosts screen; the open session, whose terminal opens by itself, left for the hosts screen again. Each
     * address has its own host key to trust.
     */
    private fun connect(activity: MainActivity, name: String = "Test box", address: String = "127.0.0.1", workspace: HostOptions? = null): LiveSession {
        val vm = activity.viewModel
        val editor = HostEditorController(HostEditorState.empty())
        editor.update(editor.state.withText(name, address, server.port.toString(), "test").let { if (workspace != null) it.withTmux(workspace) else it })
        val host = editor.save(emptyList(), emptyList(), emptyList(), emptyList())!!
        val saving = EditorSaveOperation()
        vm.saveHost(host, saving)
        await("the host saved") { saving.completed.value.takeIf { it } }

        screen(activity).findByTag("host_${host.id}_connect").click()
        // The host key and then the password are asked on the screen.
        await("the host key prompt") { screen(activity).findAll("tag", "prompt_accept").firstOrNull() }
        answerPrompts(activity)
        val session = await("the open session") { vm.stream.sessions.value.firstOrNull { it.hostId == host.id && it.state == SessionState.OPEN } }
        await("its terminal") { screen(activity).findAll("tag", "terminal_title").firstOrNull()?.takeIf { it.text() == name } }
        screen(activity).findByTag("terminal_back").click()
        await("the hosts screen") { screen(activity).takeIf { it.findAll("tag", "terminal_title").isEmpty() } }
        return session
    }

    @Test
    fun aLineTypedIntoTheTerminalRunsAndItsOutputShows() {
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
        send(activity, "echo hi-there")
        await("the command's output") { screen().takeIf { it.hasText("hi-there") } }
        assertTrue(screen().hasText("$ echo hi-there"))
        // A wide character shows once in its row, and an emoji whole.
        send(activity, "echo 日本😀")
        await("the wide characters") { screen().takeIf { it.hasText("日本😀") } }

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

        // The server drops the connection: the terminal says so, takes no input, and Reconnect connects again.
        server.activeSessions.forEach { it.close(true) }
        val ended = await("the ended state") { screen(activity).findAll("tag", "terminal_ended").firstOrNull() }
        assertEquals(activity.getString(R.string.session_ended_connection_failed), ended.text())
        // Without a workspace, Reconnect starts a new session.
        assertTrue(screen(activity).hasText(activity.getString(R.string.terminal_reconnect_fresh)))
        assertFalse(area(activity).input.isEnabled())
        screen(activity).findByText(activity.getString(R.string.terminal_reconnect)).click()
        answerPrompts(activity)
        // The new shell's prompt follows the old one's on the same terminal.
        await("the prompt again") { screen(activity).findAll("tag", "terminal_row_0").firstOrNull()?.takeIf { it.text() == "$ $" } }
        assertTrue(screen(activity).findAll("tag", "terminal_ended").isEmpty())
        assertTrue(area(activity).input.isEnabled())
        activity.viewModel.disconnect(session.id)
    }

    /** Starts the activity, notifications allowed, and connects to "Test box" and "Other box"; their sessions. */
    private fun twoSessions(): Triple<MainActivity, LiveSession, LiveSession> {
        TestKeyStore.install()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(activity.application).grantPermissions("android.permission.POST_NOTIFICATIONS")
        val first = connect(activity)
        val second = connect(activity, "Other box", "localhost")
        return Triple(activity, first, second)
    }

    /** Opens [session]'s terminal from the hosts screen and waits for its prompt. */
    private fun openTerminal(activity: MainActivity, session: LiveSession) {
        screen(activity).findByTag("session_${session.id}_open").click()
        await("the prompt") { screen(activity).findAll("tag", "terminal_row_0").firstOrNull()?.takeIf { it.text() == "$" } }
    }

    @Test
    fun theTerminalSwitchesToAnotherSession() {
        val (activity, first, second) = twoSessions()
        openTerminal(activity, first)
        assertEquals("Test box", screen(activity).findByTag("terminal_title").text())
        // The session shown is marked and can't be switched to; the other can.
        assertFalse(screen(activity).findByTag("terminal_switch_${first.id}").isEnabled())
        screen(activity).findByTag("terminal_switch_${second.id}").click()
        assertEquals("Other box", screen(activity).findByTag("terminal_title").text())
        assertTrue(screen(activity).findByTag("terminal_switch_${first.id}").isEnabled())
        screen(activity).findByTag("terminal_switch_${first.id}").click()
        assertEquals("Test box", screen(activity).findByTag("terminal_title").text())
        activity.viewModel.disconnect(first.id)
        activity.viewModel.disconnect(second.id)
    }

    @Test
    fun disconnectEndsTheSessionAndClearEndedRemovesAnEndedOne() {
        val (activity, first, second) = twoSessions()
        val vm = activity.viewModel
        openTerminal(activity, first)
        // Disconnect ends the session shown: it leaves the list and the hosts screen shows again.
        screen(activity).findByTag("terminal_disconnect").click()
        await("the hosts screen") { screen(activity).takeIf { it.findAll("tag", "terminal_title").isEmpty() } }
        assertEquals(listOf(second.id), vm.stream.sessions.value.map { it.id })
        await("the server's end of it") { server.activeSessions.size.takeIf { it == 1 } }

        // The other session's connection drops: it stays listed as ended until cleared from its terminal.
        openTerminal(activity, second)
        assertTrue(screen(activity).findAll("tag", "terminal_clear_ended").isEmpty())
        server.activeSessions.forEach { it.close(true) }
        await("the ended state") { screen(activity).findAll("tag", "terminal_ended").firstOrNull() }
        assertEquals(SessionState.ENDED, vm.stream.sessions.value.single().state)
        screen(activity).findByTag("terminal_clear_ended").click()
        await("the hosts screen") { screen(activity).takeIf { it.findAll("tag", "terminal_title").isEmpty() } }
        assertTrue(vm.stream.sessions.value.isEmpty())
    }

    @Test
    fun theResourceMonitorShowsTheServersNumbers() {
        TestKeyStore.install()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val session = openTerminal(activity)
        assertTrue(screen(activity).findAll("tag", "resource_cpu").isEmpty())
        screen(activity).findByTag("resource_refresh").click()
        // The first report shows at once; the CPU share needs the second, taken a second later.
        val cpu = await("the CPU share") { screen(activity).findAll("tag", "resource_cpu").firstOrNull()?.text()?.takeIf { it.contains("%") } }
        // The numbers are this machine's, as its /proc gives them.
        val cores = java.io.File("/proc/stat").readLines().count { Regex("cpu[0-9]+\\s.*").matches(it) }
        assertTrue(cpu, Regex("CPU: [0-9.]+% of $cores cores").matches(cpu))
        val memTotal = java.io.File("/proc/meminfo").readLines().first { it.startsWith("MemTotal:") }.split(Regex("\\s+"))[1].toLong() * 1024
        val memory = screen(activity).findByTag("resource_memory").text()
        assertTrue(memory, memory.startsWith("Memory: ") && memory.endsWith(" of ${TerminalSessionControls.size(memTotal)} used"))
        val uptime = java.io.File("/proc/uptime").readText().trim().split(" ")[0].toDouble().toLong()
        assertEquals("Uptime: " + TerminalSessionControls.duration(uptime), screen(activity).findByTag("resource_uptime").text().let {
            // The minute may have turned between the report and this reading.
            if (it == "Uptime: " + TerminalSessionControls.duration(uptime - 60)) "Uptime: " + TerminalSessionControls.duration(uptime) else it
        })
        assertTrue(screen(activity).dump(), screen(activity).findAll("tag", "resource_disk_/").isNotEmpty())
        // The interfaces with their rates since the first report; the virtual ones once virtual networks are shown.
        val networks = activity.viewModel.resourceMonitor.records.value[session.id]!!.snapshot!!.networks as List<ResourceNetworkStats>
        fun shown() = networks.filter { screen(activity).findAll("tag", "resource_network_" + it.name).isNotEmpty() }
        assertEquals(networks.filter { it.isVirtual != true }, shown())
        screen(activity).findByTag("resource_show_virtual_networks").click()
        assertEquals(networks, shown())
        val rate = screen(activity).findByTag("resource_network_" + networks.first().name).text()
        assertTrue(rate, Regex(".+: ↓ [0-9.]+ [KMG]?i?B/s, ↑ [0-9.]+ [KMG]?i?B/s").matches(rate))
        assertTrue(screen(activity).findAll("tag", "resource_error").isEmpty())
        activity.viewModel.disconnect(session.id)
    }

    /** Connects and opens the session's terminal; the open session once its prompt shows. */
    private fun openTerminal(activity: MainActivity): LiveSession {
        shadowOf(activity.application).grantPermissions("android.permission.POST_NOTIFICATIONS")
        return connect(activity).also { openTerminal(activity, it) }
    }

    /** A button's label: the first text within it. */
    private fun UiTree.Item.label(): String? = text() ?: children().firstNotNullOfOrNull { it.label() }

    /** The terminal's area over its rows, which holds the view the keyboard types into. */
    private fun area(activity: MainActivity): TerminalTouchArea {
        screen(activity)
        val host = activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as android.view.ViewGroup
        return UiTree.hostedViews(host).filterIsInstance<TerminalTouchArea>().single()
    }

    /** Sends [line] as the soft keyboard does: committed through the terminal view's input connection, then Enter. */
    private fun send(activity: MainActivity, line: String) {
        val connection = area(activity).input.onCreateInputConnection(EditorInfo())
        connection.commitText(line, 1)
        connection.sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        connection.sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
    }

    @Test
    fun hardwareKeysReachTheShellWithTheKeySettings() {
        TestKeyStore.install()
        // The window has the focus, as a resumed activity's has on a device: the terminal's view takes it.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().windowFocusChanged(true).get()
        val session = openTerminal(activity)
        fun row0() = screen(activity).findByTag("terminal_row_0").text()
        fun press(keyCode: Int, metaState: Int = 0) {
            activity.dispatchKeyEvent(KeyEvent(0, 0, KeyEvent.ACTION_DOWN, keyCode, 0, metaState))
            activity.dispatchKeyEvent(KeyEvent(0, 0, KeyEvent.ACTION_UP, keyCode, 0, metaState))
        }
        press(KeyEvent.KEYCODE_A)
        await("the letter") { row0().takeIf { it == "$ a" } }
        // The Del key sends DEL, or Ctrl+H once the setting says so.
        press(KeyEvent.KEYCODE_DEL)
        await("DEL") { row0().takeIf { it == "$ a^?" } }
        activity.viewModel.setTerminalDelKeyMode(DelKeyMode.CONTROL_H)
        screen(activity)
        press(KeyEvent.KEYCODE_DEL)
        await("Ctrl+H") { row0().takeIf { it == "$ a^?^H" } }
        // With its setting, Ctrl+Enter sends a line feed.
        activity.viewModel.setTerminalCtrlEnterSendsLineFeed(true)
        screen(activity)
        press(KeyEvent.KEYCODE_ENTER, KeyEvent.META_CTRL_ON or KeyEvent.META_CTRL_LEFT_ON)
        await("the line feed") { row0().takeIf { it == "$ a^?^H^J" } }
        activity.viewModel.disconnect(session.id)
    }

    @Test
    fun theRowsTakeTheThemesColoursAndBoldIsBrightWhenSet() {
        TestKeyStore.install()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val vm = activity.viewModel
        val session = openTerminal(activity)
        val terminal = vm.stream.runtimes[session.id]!!.terminal!!
        send(activity, "bold")
        await("the bold text") { screen(activity).findAll("tag", "terminal_row_1").firstOrNull()?.takeIf { it.text() == "bold" } }
        // The foreground and background of a row's first cell.
        fun colours(row: Int) = (terminal.F.f.value!!.lines[row] as TerminalLine).cells.advances.let { it[0].toUInt().toLong() to it[1].toUInt().toLong() }
        fun awaitColours(what: String, row: Int, colours: Pair<Long, Long>) = await(what) { colours(row).takeIf { it == colours } }
        // The default theme; bold red is bright red only once bold-as-bright is on.
        awaitColours("the default theme", 0, 0xFFE5E5E5 to 0xFF000000)
        awaitColours("bold red", 1, 0xFFCD0000 to 0xFF000000)
        vm.setTerminalBoldAsBright(true)
        awaitColours("bold bright red", 1, 0xFFFF0000 to 0xFF000000)
        vm.setTerminalTheme(TerminalTheme.LIGHT)
        awaitColours("the light theme", 0, 0xFF000000 to 0xFFFFFFFF)
        vm.setTerminalCustomColors(CustomColors(0xFF00FF00.toInt(), 0xFF101010.toInt(), 0xFFFFFFFF.toInt(), TerminalTheme.DEFAULT))
        awaitColours("the custom colours", 0, 0xFF00FF00 to 0xFF101010)
        // The grid takes as many cells of the chosen font as fit: Fira Code's lines are taller than Cascadia Mono's.
        val rows = terminal.J.rows
        vm.setTerminalFont(TerminalFont.FIRA_CODE)
        await("the grid in Fira Code") { terminal.J.takeIf { area(activity) != null && it.rows < rows } }
        vm.disconnect(session.id)
    }

    @Test
    fun theShortcutBarSendsItsTextAndKeysWithLatchedModifiers() {
        TestKeyStore.install()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val session = openTerminal(activity)
        fun row0() = screen(activity).findByTag("terminal_row_0").text()

        // The default bar: a text shortcut, a Ctrl chord, then Ctrl latched for the Up key.
        screen(activity).findByTag("terminal_shortcut_default-slash").click()
        await("the text") { row0().takeIf { it == "$ /" } }
        screen(activity).findByTag("terminal_shortcut_default-ctrl-c").click()
        await("Ctrl+C") { row0().takeIf { it == "$ /^C" } }
        screen(activity).findByTag("terminal_shortcut_default-modifier-ctrl").click()
        assertTrue(screen(activity).hasText(activity.getString(R.string.terminal_modifier_latched, "Ctrl")))
        // A key without a label of its own is named by its key cap.
        assertEquals("\u2191", screen(activity).findByTag("terminal_shortcut_default-up").label())
        screen(activity).findByTag("terminal_shortcut_default-up").click()
        await("Ctrl+Up") { row0().takeIf { it == "$ /^C^[[1;5A" } }
        // The latch is released once the key has gone out.
        assertFalse(screen(activity).hasText(activity.getString(R.string.terminal_modifier_latched, "Ctrl")))
        activity.viewModel.disconnect(session.id)
    }

    @Test
    fun aPasteWithANewlineIsSentOnlyOnceConfirmed() {
        TestKeyStore.install()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val session = openTerminal(activity)
        val clipboard = activity.getSystemService(ClipboardManager::class.java)!!
        clipboard.setPrimaryClip(ClipData.newPlainText("", "echo pasted\n"))

        // Cancelled: nothing goes to the shell.
        screen(activity).findByTag("terminal_shortcut_default-paste").click()
        await("the question") { screen(activity).findAll("tag", "terminal_paste_question").firstOrNull() }
        assertEquals(activity.getString(R.string.terminal_paste_confirm, 12), screen(activity).findByTag("terminal_paste_question").text())
        screen(activity).findByTag("terminal_paste_cancel").click()
        assertTrue(screen(activity).findAll("tag", "terminal_paste_question").isEmpty())

        // Confirmed: the line runs.
        screen(activity).findByTag("terminal_shortcut_default-paste").click()
        await("the question") { screen(activity).findAll("tag", "terminal_paste_confirm").firstOrNull() }.click()
        await("the pasted command's output") { screen(activity).findAll("tag", "terminal_row_1").firstOrNull()?.takeIf { it.text() == "pasted" } }
        assertEquals("$ echo pasted", screen(activity).findByTag("terminal_row_0").text())

        // The keyboard's Paste asks the same question.
        assertTrue(area(activity).input.onCreateInputConnection(EditorInfo()).performContextMenuAction(android.R.id.paste))
        await("the keyboard's paste question") { screen(activity).findAll("tag", "terminal_paste_question").firstOrNull() }
        activity.viewModel.disconnect(session.id)
    }

    @Test
    fun connectionDiagnosticsAreCopiedToTheClipboard() {
        TestKeyStore.install()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val session = openTerminal(activity)
        screen(activity).findByTag("terminal_copy_diagnostics").click()
        val clip = activity.getSystemService(ClipboardManager::class.java)!!.primaryClip!!
        val lines = clip.getItemAt(0).text.toString().lines()
        assertEquals("format=MangoSSH-diagnostics-v2", lines[0])
        assertTrue(lines.toString(), lines.contains("configuredRoute=DIRECT"))
        assertTrue(lines.toString(), lines.contains("phase=OPEN"))
        assertTrue(lines.toString(), lines.contains("moshRunning=false"))
        // The prompt came from the shell, so the last output has an age.
        assertTrue(lines.toString(), lines.any { Regex("sshReceivedAgeMillis=[0-9]+").matches(it) })
        assertTrue(screen(activity).hasText(activity.getString(R.string.message_diagnostics_copied)))
        activity.viewModel.disconnect(session.id)
    }

    @Test
    fun copyPutsTheChosenRowsOnTheClipboardAndShareOffersTheScreen() {
        TestKeyStore.install()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val session = openTerminal(activity)
        send(activity, "echo 日本copied")
        await("the output") { screen(activity).findAll("tag", "terminal_row_1").firstOrNull()?.takeIf { it.text() == "日本copied" } }
        val clipboard = activity.getSystemService(ClipboardManager::class.java)!!
        fun clip() = clipboard.primaryClip!!.getItemAt(0).text.toString()

        // One row: picked as start and end.
        screen(activity).findByTag("terminal_select").click()
        screen(activity).findByTag("terminal_select_row_1").click()
        screen(activity).findByTag("terminal_select_row_1").click()
        assertEquals("日本copied", screen(activity).findByTag("terminal_selection").text())
        screen(activity).findByTag("terminal_copy").click()
        assertEquals("日本copied", clip())
        assertTrue(screen(activity).findAll("tag", "terminal_selection").isEmpty())

        // Two rows.
        screen(activity).findByTag("terminal_select").click()
        screen(activity).findByTag("terminal_select_row_0").click()
        screen(activity).findByTag("terminal_select_row_1").click()
        screen(activity).findByTag("terminal_copy").click()
        assertEquals("$ echo 日本copied\n日本copied", clip())

        // Share offers the screen's text, none chosen, to the apps taking text.
        screen(activity).findByTag("terminal_share").click()
        val chooser = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("$ echo 日本copied\n日本copied\n$", send.getStringExtra(Intent.EXTRA_TEXT))
        activity.viewModel.disconnect(session.id)
    }

    @Test
    fun theTerminalKeepsTheScreenOnWhileTheSettingIs() {
        TestKeyStore.install()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(activity.application).grantPermissions("android.permission.POST_NOTIFICATIONS")
        fun keptOn() = shadowOf(activity.window).getFlag(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        activity.viewModel.setTerminalKeepScreenOn(true)
        val session = connect(activity)
        assertFalse(keptOn())
        openTerminal(activity, session)
        assertTrue(keptOn())
        // Off with the setting, and off once the terminal is left.
        activity.viewModel.setTerminalKeepScreenOn(false)
        screen(activity)
        assertFalse(keptOn())
        activity.viewModel.setTerminalKeepScreenOn(true)
        screen(activity)
        assertTrue(keptOn())
        screen(activity).findByTag("terminal_back").click()
        screen(activity)
        assertFalse(keptOn())
        activity.viewModel.disconnect(session.id)
    }

    @Test
    fun urlsAndHyperlinksInTheOutputAreListedAndOpen() {
        TestKeyStore.install()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val session = openTerminal(activity)
        send(activity, "echo see example.org/page")
        await("the URL") { screen(activity).findAll("tag", "terminal_link_0").firstOrNull() }
        assertEquals("example.org/page", screen(activity).findByTag("terminal_link_0").label())
        send(activity, "link")
        val hyperlink = await("the hyperlink") { screen(activity).findAll("tag", "terminal_link_1").firstOrNull() }
        assertEquals("https://example.net/doc", hyperlink.label())
        assertTrue(screen(activity).hasText("the docs"))

        // Each opens in the app for it.
        hyperlink.click()
        val view = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals(Uri.parse("https://example.net/doc"), view.data)
        screen(activity).findByTag("terminal_link_0").click()
        assertEquals(Uri.parse("http://example.org/page"), shadowOf(activity.application).nextStartedActivity.data)

        // With URL detection off only the hyperlink stays.
        activity.viewModel.setTerminalAutoDetectUrls(false)
        await("the URL gone") { screen(activity).takeIf { it.findAll("tag", "terminal_link_1").isEmpty() } }
        assertEquals("https://example.net/doc", screen(activity).findByTag("terminal_link_0").label())
        activity.viewModel.disconnect(session.id)
    }

    /** Sends [events] (time in ms, action, then x and y of each finger) to [view] as one gesture. */
    private fun touch(view: android.view.View, vararg events: Pair<Int, FloatArray>) {
        events.forEachIndexed { i, (action, xy) ->
            val ids = Array(xy.size / 2) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
            val coords = Array(xy.size / 2) { MotionEvent.PointerCoords().apply { x = xy[2 * it]; y = xy[2 * it + 1]; pressure = 1f; size = 1f } }
            val event = MotionEvent.obtain(0, 20L * i, action, ids.size, ids, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
        }
    }

    @Test
    fun aDragOverTheRowsScrollsBackAndAPinchZoomsTheFont() {
        TestKeyStore.install()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val session = openTerminal(activity)
        // The grid holds as many 12 sp cells as the screen does.
        val terminal = activity.viewModel.stream.runtimes[session.id]!!.terminal!!
        val size = terminal.J
        // Five lines more than the screen's rows: the first five leave it for the scrollback.
        for (i in 0 until (size.rows + 4) / 2) {
            send(activity, "echo line-$i")
            await("line $i") { screen(activity).takeIf { it.hasText("line-$i") } }
        }
        assertFalse(screen(activity).hasText("line-0"))
        val area = area(activity)

        // A finger dragged down shows the older rows; the next line sent shows the newest again.
        touch(area, MotionEvent.ACTION_DOWN to floatArrayOf(100f, 100f), MotionEvent.ACTION_MOVE to floatArrayOf(100f, 200f),
            MotionEvent.ACTION_MOVE to floatArrayOf(100f, 400f), MotionEvent.ACTION_UP to floatArrayOf(100f, 400f))
        assertEquals("\$ echo line-0", screen(activity).findByTag("terminal_row_0").text())
        assertTrue(screen(activity).hasText("line-0"))
        send(activity, "echo back")
        await("the newest rows") { screen(activity).takeIf { it.hasText("back") && !it.hasText("line-0") } }

        // Fingers spread to many times their span: the default 12 sp grows by the 1.5x setting at most, to 18 sp.
        activity.viewModel.setTerminalMaxPinchZoomScale(1.5f)
        val pointerDown = MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT)
        val pointerUp = MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT)
        fun fontSize() = (activity.viewModel.settingsStore.state.value as TerminalAppearance).fontSizeSp
        fun pinch(vararg spans: Float) = touch(area, MotionEvent.ACTION_DOWN to floatArrayOf(0f, 300f),
            *spans.map { (if (it == spans.first()) pointerDown else MotionEvent.ACTION_MOVE) to floatArrayOf(0f, 300f, it, 300f) }.toTypedArray(),
            pointerUp to floatArrayOf(0f, 300f, spans.last(), 300f), MotionEvent.ACTION_UP to floatArrayOf(0f, 300f))
        pinch(200f, 400f, 800f, 1600f, 3200f)
        assertEquals(18, fontSize())
        // The grid takes the larger cells: fewer of them fit across and down.
        await("the grid at 18 sp") { terminal.J.takeIf { screen(activity) != null && it.columns < size.columns && it.rows < size.rows } }
        // Pinched in to a tenth, it stops at the smallest size, 8 sp.
        pinch(6000f, 5000f, 3000f, 600f)
        assertEquals(8, fontSize())
        activity.viewModel.disconnect(session.id)
    }

    @Test
    fun fullScreenLeavesOutTheTitleAndTheKeyBar() {
        TestKeyStore.install()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val session = openTerminal(activity)
        screen(activity).findByTag("terminal_immersive_toggle").click()
        assertTrue(screen(activity).findAll("tag", "terminal_title").isEmpty())
        assertTrue(screen(activity).findAll("tag", "terminal_shortcut_default-paste").isEmpty())
        assertEquals("$", screen(activity).findByTag("terminal_row_0").text())
        screen(activity).findByText(activity.getString(R.string.terminal_exit_immersive_mode)).click()
        assertEquals("Test box", screen(activity).findByTag("terminal_title").text())
        assertTrue(screen(activity).findAll("tag", "terminal_shortcut_default-paste").isNotEmpty())
        activity.viewModel.disconnect(session.id)
    }

    @Test
    fun aHostsTmuxWorkspaceIsEnteredWhenTheShellStartsAndOfferedOnceDropped() {
        TestKeyStore.install()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(activity.application).grantPermissions("android.permission.POST_NOTIFICATIONS")
        val session = connect(activity, workspace = HostOptions(TmuxMode.CREATE_OR_ATTACH, "dev's", null))
        screen(activity).findByTag("session_${session.id}_open").click()
        await("the tmux command") { screen(activity).findAll("tag", "terminal_row_0").firstOrNull()?.takeIf { it.text() == "$ tmux new-session -A -s 'dev'\\''s'" } }
        // Dropped, the session offers to reattach to its workspace.
        server.activeSessions.forEach { it.close(true) }
        await("the reattach hint") { screen(activity).takeIf { it.hasText(activity.getString(R.string.terminal_reconnect_workspace)) } }
        activity.viewModel.disconnect(session.id)
    }

    @Test
    fun aMoshHostStartsMoshServerOverSshThenItsClientOrEndsWithTheRuntimeMissing() {
        TestKeyStore.install()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(activity.application).grantPermissions("android.permission.POST_NOTIFICATIONS")
        val vm = activity.viewModel
        // The host's mosh server command is a script standing in for mosh-server: it announces a port and a key.
        val editor = HostEditorController(HostEditorState.empty())
        val state = editor.state.withText("Mosh box", "127.0.0.1", server.port.toString(), "test")
        editor.update(state.withConnection(ConnectionProtocol.MOSH, null, "printf '\\r\\nMOSH CONNECT 60004 q2Ynb3Bkb2dmb29kZmlzaA==\\r\\n'"))
        val host = editor.save(emptyList(), emptyList(), emptyList(), emptyList())!!
        val saving = EditorSaveOperation()
        vm.saveHost(host, saving)
        await("the host saved") { saving.completed.value.takeIf { it } }
        screen(activity).findByTag("host_${host.id}_connect").click()
        answerPrompts(activity)

        // No mosh client can start here: the terminal opens on the failure, with no SSH shell.
        val ended = await("the failure") { screen(activity).findAll("tag", "terminal_ended").firstOrNull() }
        assertEquals(activity.getString(R.string.session_ended_connection_failed), ended.text())
        assertTrue(screen(activity).hasText("[MangoSSH] " + activity.getString(R.string.mosh_runtime_missing)))
        assertFalse(screen(activity).hasText("$"))

        // With a program in mosh-client's place, Reconnect runs the session on it, with the port and key announced.
        val client = Files.createTempFile("mosh-client", ".sh").toFile()
        client.writeText("#!/bin/sh\nprintf 'client %s %s\\r\\nkey %s\\r\\n' \"\$1\" \"\$2\" \"\$MOSH_KEY\"\nexec cat\n")
        client.setExecutable(true)
        System.setProperty("mangossh.mosh.client", client.path)
        try {
            screen(activity).findByText(activity.getString(R.string.terminal_reconnect)).click()
            answerPrompts(activity)
            await("the client") { screen(activity).takeIf { it.hasText("client 127.0.0.1 60004") && it.hasText("key q2Ynb3Bkb2dmb29kZmlzaA==") } }
            // What the terminal sends goes to the client, which echoes it.
            activity.getSystemService(ClipboardManager::class.java)!!.setPrimaryClip(ClipData.newPlainText("", "over mosh"))
            screen(activity).findByTag("terminal_shortcut_default-paste").click()
            await("the echo") { screen(activity).takeIf { it.hasText("over mosh") } }
            // Disconnect quits the client with mosh's exit sequence.
            val pid = vm.stream.runtimes.values.single().moshSession!!.pid.toLong()
            vm.disconnect(vm.stream.sessions.value.single().id)
            await("the client to quit") { ProcessHandle.of(pid).map { it.isAlive }.orElse(false).takeIf { !it } }
        } finally {
            System.clearProperty("mangossh.mosh.client")
        }
    }
}
