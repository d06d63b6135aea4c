/*
 * Tests the embedded tailnet end to end, partly through TsnetManager calls and partly by clicking
 * the main activity's settings and hosts screens through the UI tree. Before each test the key
 * store is installed and a system property points the node at a temporary peers file; after each,
 * the property is cleared and the SSH server is stopped. Tests that connect start the SSH server
 * first, so its port is known before the app dials it. Waiting works in two ways: run bounds
 * coroutine work at 20 s, and await idles the main looper and polls a probe until it gives a value
 * or 20 s pass.
 */
package unnamed

import android.content.Intent
import java.io.File
import java.nio.file.Files
import org.apache.sshd.server.SshServer
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider
import org.apache.sshd.server.shell.ProcessShellFactory
import org.apache.sshd.server.shell.ShellFactory
import org.junit.After
import org.robolectric.Shadows.shadowOf
import android.app.Application
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import website.sung.mangossh.R
import website.sung.mangossh.MangoSshApplication
import website.sung.mangossh.MainActivity
import standin.compose.UiTree
import org.robolectric.shadows.ShadowLooper
import org.robolectric.Robolectric
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The embedded tailnet through TsnetManager down to the tsnetbridge stand-in and back: sign-in, the settings panel
 * with this device and the tailnet's devices, quick connect and hosts routed through the node's proxy, logout.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EmbeddedTsnetTest {
    /**
     * The plain test application, used by the tests that build a TsnetManager directly rather than
     * through an activity.
     */
    private val app: Application = RuntimeEnvironment.getApplication()

    /** An SSH server on this machine, which the stand-in node's peer "ssh-box" stands for. */
    private val server = SshServer.setUpDefaultServer().apply {
        // Listens only on this machine; port 0 lets the system pick a free port, which the tests
        // read back from server.port once it has started.
        host = "127.0.0.1"
        port = 0
        // The host key is generated into a fresh temporary directory, so each test instance meets
        // a host key it has not seen before.
        keyPairProvider = SimpleGeneratorHostKeyProvider(Files.createTempDirectory("sshd").resolve("hostkey"))
        // Only user "test" with password "secret" is let in; answerPrompts and the quick connect
        // and host fields give exactly these.
        setPasswordAuthenticator { user, password, _ -> user == "test" && password == "secret" }
        // Each shell runs cat, which echoes its input back, so a session has a live remote process
        // without depending on a login shell.
        shellFactory = ShellFactory { ProcessShellFactory("cat", "/bin/cat").createShell(it) }
    }

    /**
     * Runs before every test, including those that never start the activity.
     */
    @Before
    fun keystore() = TestKeyStore.install()

    /** The node's peers, as the stand-in's setting names them: "ssh-box" at this machine. */
    @Before
    fun peers() {
        // One "name=address" line per peer; deleteOnExit removes the file only when the JVM exits,
        // so each test leaves its own file behind until then.
        val file = File.createTempFile("peers", ".txt").apply { writeText("ssh-box=127.0.0.1\n"); deleteOnExit() }
        System.setProperty("tsnetbridge.peers", file.path)
    }

    @After
    fun stop() {
        // Cleared so that a later test class does not read this test's peers file.
        System.clearProperty("tsnetbridge.peers")
        // Stops the server at once rather than waiting for open sessions to close.
        server.stop(true)
    }

    /**
     * withTimeout cancels the block after 20000 ms, so a flow that never emits fails the test
     * instead of hanging it.
     */
    private fun <T> run(block: suspend CoroutineScope.() -> T): T = runBlocking { withTimeout(20000) { block() } }

    /** The app started afresh, on its first screen. */
    private fun startApp(): MainActivity {
        // Reset before every build, so each test's activity starts from a fresh view model.
        resetViewModelFactory()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** Runs the main looper until [probe] gives a value, failing with [what] after 20 s. */
    private fun <T> await(what: String, probe: () -> T?): T {
        // Wall-clock deadline: the probe runs again after each looper idle and 10 ms sleep, and
        // the assertion fails only after the probe has come back null once more.
        val deadline = System.currentTimeMillis() + 20000
        while (true) {
            // Idling first lets posted UI work and recompositions run, so the probe sees the
            // screen as it stands now.
            ShadowLooper.idleMainLooper()
            probe()?.let { return it }
            assertTrue(what, System.currentTimeMillis() < deadline)
            // The pause lets the node's and the SSH client's background threads move on between
            // probes.
            Thread.sleep(10)
        }
    }

    /** The activity's screen once the main looper is idle. */
    private fun screen(activity: MainActivity): UiTree {
        ShadowLooper.idleMainLooper()
        return UiTree.of(activity)
    }

    /**
     * Waits for the first state past STARTING and UNENROLLED and returns it; if the manager never
     * leaves those two, the 20 s timeout of run ends the wait.
     */
    private suspend fun TsnetManager.settled(): RuntimeState =
        state.first { it.state != RuntimeState.STARTING && it.state != RuntimeState.UNENROLLED }.state

    /**
     * Signs in from the settings panel with an auth key as "Pixel 8" and turns device browsing on; the screen once
     * the tailnet's devices show.
     */
    private fun signedInWithDevices(activity: MainActivity): UiTree {
        // Binds the activity once so each step reads a freshly idled tree.
        fun screen() = screen(activity)
        screen().findByText(activity.getString(R.string.nav_settings)).click()
        screen().findByTag("embedded_tsnet_auth_key_login").click()
        screen().findByTag("settings_tsnet_device_name").input("Pixel 8")
        screen().findByTag("settings_tsnet_auth_key").input("tskey-auth-test")
        screen().findByTag("settings_tsnet_auth_key_sign_in").click()
        // The browsing switch appears only once the node is signed in, so finding it is the
        // sign-in check; the click then turns browsing on.
        await("not signed in") { screen().findAll("tag", "settings_tsnet_device_browsing").firstOrNull() }.click()
        // Returns the whole tree once a row tagged with the peer's name from the peers file is
        // present.
        return await("no devices") { screen().takeIf { it.findAll("tag", "embedded_tsnet_device_ssh-box").isNotEmpty() } }
    }

    /** Trusts the host key when that is asked and answers the password prompt, on the screen. */
    private fun answerPrompts(activity: MainActivity) {
        // Either prompt can come first: the host-key question, or the password field when no
        // host-key question is asked.
        val first = await("no prompt") { screen(activity).findAll("tag", "prompt_accept").firstOrNull() ?: screen(activity).findAll("tag", "prompt_field_0").firstOrNull() }
        if (first.tag() == "prompt_accept") {
            first.click()
            // After trusting the key, the password field comes in a second prompt.
            await("no password prompt") { screen(activity).findAll("tag", "prompt_field_0").firstOrNull() }
        }
        screen(activity).findByTag("prompt_field_0").input("secret")
        screen(activity).findByTag("prompt_ok").click()
    }

    /** The session open to [host], which only the node's proxy resolves. */
    private fun openSessionTo(activity: MainActivity, host: String): LiveSession = await("no session through the node") {
        // Null until a session is OPEN and its runtime's profile has the given host, which keeps
        // await polling.
        activity.viewModel.stream.sessions.value.firstOrNull {
            it.state == SessionState.OPEN && activity.viewModel.stream.runtimes[it.id]?.profile?.host == host
        }
    }

    @Test
    fun browserSignInWaitsForLoginAtTheControlServer() = run {
        val manager = TsnetManager(app, ProxyConfig())
        manager.setControlUrl("https://control.example.test", false)
        assertEquals("https://control.example.test", manager.controlUrl.value)
        // UNDISPATCHED starts collecting at once, before startWithAuthKey runs, so the first
        // warning raised by the start is the one awaited.
        val loginUrl = async(start = CoroutineStart.UNDISPATCHED) { manager.healthWarnings.first() }
        // An empty key with a control server set: the node is expected to wait for a browser login
        // rather than fail.
        manager.startWithAuthKey(CharArray(0), "pixel")
        // The first health warning is the login link, which must lie under the configured control
        // server's /a/ path.
        assertTrue(loginUrl.await(), loginUrl.await().startsWith("https://control.example.test/a/"))
        assertEquals(RuntimeState.WAITING_FOR_LOGIN, manager.settled())
        assertTrue(manager.state.value.allowsAuthKey)
    }

    @Test
    @Config(application = MangoSshApplication::class)
    fun thePanelShowsTheTailnetAndQuickConnectsToADevice() {
        // Started before the app, so server.port holds the real port when it is typed in below.
        server.start()
        val activity = startApp()
        shadowOf(activity.application).grantPermissions("android.permission.POST_NOTIFICATIONS")
        fun screen() = screen(activity)
        val panel = signedInWithDevices(activity)
        assertEquals(activity.getString(R.string.embedded_tsnet_status_active), panel.findByTag("embedded_tsnet_status").text())
        // The tree dump is the failure message, showing what the panel held instead.
        assertTrue(panel.dump(), panel.hasText(activity.getString(R.string.embedded_tsnet_self_title)) && panel.hasText("pixel-8.tailnet.invalid"))
        // Name, address and online status, joined by a middle dot.
        assertEquals("ssh-box \u00b7 127.0.0.1 \u00b7 " + activity.getString(R.string.embedded_tsnet_device_online), panel.findByTag("embedded_tsnet_device_ssh-box_details").text())
        assertEquals(activity.getString(R.string.embedded_tsnet_device_ssh_off), panel.findByTag("embedded_tsnet_device_ssh_ssh-box").text())

        // Quick connect: as "test" on the server's port, through the node's proxy.
        screen().findByTag("embedded_tsnet_device_connect_ssh-box").click()
        screen().findByTag("embedded_tsnet_quick_connect_user").input("test")
        // Typed in, since nothing listens on the default port here.
        screen().findByTag("embedded_tsnet_quick_connect_port").input(server.port.toString())
        screen().findByTag("embedded_tsnet_quick_connect").click()
        answerPrompts(activity)
        // Closed so the saved-host part below starts with no session open.
        activity.viewModel.disconnect(openSessionTo(activity, "ssh-box.tailnet.invalid").id)

        // Saved as a host, through the host editor, routed through the embedded tailnet.
        screen().findByTag("embedded_tsnet_device_connect_ssh-box").click()
        screen().findByTag("embedded_tsnet_quick_connect_user").input("test")
        screen().findByTag("embedded_tsnet_quick_connect_save_host").click()
        screen().findByTag("host_editor_save").click()
        // singleOrNull stays null until exactly one profile is stored.
        val saved = await("no host saved") { (activity.viewModel.container.vault.snapshot.value.profiles as List<SessionRecord>).singleOrNull() }
        // Port 22 because this pass leaves the port field as it is; the host is the peer's tailnet
        // name, not its address.
        assertEquals(listOf("ssh-box", "ssh-box.tailnet.invalid", 22, "test", RouteType.TSNET), listOf(saved.name, saved.host, saved.port, saved.user, saved.route))
    }

    @Test
    @Config(application = MangoSshApplication::class)
    fun aHostRoutedThroughTheNodeConnectsAndLogoutSignsOut() {
        server.start()
        val activity = startApp()
        shadowOf(activity.application).grantPermissions("android.permission.POST_NOTIFICATIONS")
        fun screen() = screen(activity)
        signedInWithDevices(activity)
        // A second click on the switch that signedInWithDevices turned on; the host below still
        // connects after this.
        screen().findByTag("settings_tsnet_device_browsing").click()

        // A host on the peer's tailnet name, routed through the embedded tailnet, connects from the hosts screen.
        val vm = activity.viewModel
        val editor = HostEditorController(HostEditorState.empty())
        editor.update(editor.state.withText("Box", "ssh-box.tailnet.invalid", server.port.toString(), "test").withRoute(RouteType.TSNET))
        // save returns null when the state is incomplete, so !! fails the test at this point.
        val host = editor.save(emptyList(), emptyList(), emptyList(), emptyList())!!
        val saving = EditorSaveOperation()
        vm.saveHost(host, saving)
        // takeIf turns false into null, so await keeps polling until the save reports completion.
        await("no host saved") { saving.completed.value.takeIf { it } }
        screen().findByText(activity.getString(R.string.nav_hosts)).click()
        screen().findByTag("host_${host.id}_connect").click()
        answerPrompts(activity)
        vm.disconnect(openSessionTo(activity, "ssh-box.tailnet.invalid").id)

        // Logging out of the running node signs this device out and forgets it.
        screen().findByText(activity.getString(R.string.nav_settings)).click()
        // Waited for until enabled, since the button shows before the node allows a logout.
        await("no logout offered") { screen().findAll("tag", "embedded_tsnet_logout").firstOrNull()?.takeIf { it.isEnabled() } }.click()
        // Confirms the logout in the dialog the first click opens.
        screen().findByTag("settings_tsnet_logout").click()
        // The browser login button returns only once the device is signed out.
        await("still signed in") { screen().findAll("tag", "embedded_tsnet_browser_login").firstOrNull() }
        // A new PreferenceStore reads what is stored now, so this checks that the identity is gone
        // from storage.
        assertTrue(!PreferenceStore(app).hasIdentity())
        assertEquals(activity.getString(R.string.embedded_tsnet_status_signed_out), screen().findByTag("embedded_tsnet_status").text())
    }

    @Test
    @Config(application = MangoSshApplication::class)
    fun browserSignInOpensTheNodesLinkOnlyOnTheControlServerAndLogoutCancelsIt() {
        val activity = startApp()
        fun screen() = screen(activity)
        screen().findByText(activity.getString(R.string.nav_settings)).click()
        screen().findByTag("embedded_tsnet_control_url").input("https://control.example.test")
        screen().findByTag("embedded_tsnet_browser_login").click()
        // nextStartedActivity is null until the app starts an activity, so this waits for the link
        // to be opened.
        val opened = await("no sign-in link opened") { shadowOf(activity).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertTrue(opened.dataString, opened.dataString!!.startsWith("https://control.example.test/a/"))
        assertEquals("https://control.example.test", activity.viewModel.tsnetManager.controlUrl.value)
        assertEquals(activity.getString(R.string.embedded_tsnet_status_waiting_login), screen().findByTag("embedded_tsnet_status").text())

        // A link with user info, or on another host, is not opened.
        val invalid = activity.getString(R.string.embedded_tsnet_invalid_authorization_url)
        // One link with user info, one on another host and one over plain http: each is refused.
        for (link in listOf("https://me@control.example.test/a/1", "https://login.example.net/a/1", "http://control.example.test/a/1")) {
            // Cleared first, so the hasText check below sees the message raised by this link.
            activity.viewModel.messages.value = null
            activity.viewModel.openTsnetLoginUrl(activity, link)
            // The link is the assertion message; a null next activity means nothing was opened.
            assertEquals(link, null, shadowOf(activity).nextStartedActivity)
            assertTrue(link, screen().hasText(invalid))
        }

        // Logging out while the sign-in waits stops it: signed out again, with nothing gone wrong.
        activity.viewModel.messages.value = null
        screen().findByTag("embedded_tsnet_logout").click()
        screen().findByTag("settings_tsnet_logout").click()
        await("still waiting for the sign-in") { screen().findAll("tag", "embedded_tsnet_browser_login").firstOrNull() }
        assertEquals(RuntimeState.UNENROLLED, activity.viewModel.tsnetManager.state.value.state)
        assertEquals(null, activity.viewModel.messages.value)
    }

    @Test
    fun signingInWithAnAuthKeyLetsTheNodeGoWithoutAFailureOnItsThread() = run {
        // Collects uncaught exceptions from any thread; the list is synchronized because the
        // node's threads add to it.
        val failures = mutableListOf<Throwable>()
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(failures) { failures.add(e) } }
        try {
            // Threads already alive, so only tsnet-events threads started by this sign-in are
            // joined below.
            val before = Thread.getAllStackTraces().keys
            val manager = TsnetManager(app, ProxyConfig())
            manager.enrollWithAuthKey("tskey-auth-test".toCharArray(), "pixel")
            // Signed in, and with nothing using it the node is let go: its event thread ends.
            manager.state.first { it.state == RuntimeState.READY_IDLE && !it.allowsAuthKey }
            // Joining for up to 5 s each gives an exception thrown as the thread ends time to
            // reach the handler before the check.
            Thread.getAllStackTraces().keys.filter { it.name == "tsnet-events" && it !in before }.forEach { it.join(5000) }
            assertEquals(emptyList<Throwable>(), synchronized(failures) { failures.toList() })
        } finally {
            // Put back in finally, so a failed assertion does not leave the collecting handler in
            // place for later tests.
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
    }

    @Test
    fun connectingWithoutSignInIsCancelled() = run {
        val manager = TsnetManager(app, ProxyConfig())
        // With no sign-in, connect is expected to end with CancellationError rather than to
        // return.
        val failure = runCatching { manager.connect() }.exceptionOrNull()
        assertTrue(failure is CancellationError)
    }

    @Test
    fun loggingOutWithoutAnIdentityFails() = run {
        val manager = TsnetManager(app, ProxyConfig())
        // The failed logout must leave the manager UNENROLLED and not busy.
        val failure = runCatching { manager.wipeAndLogout() }.exceptionOrNull()
        assertTrue(failure is IllegalStateException)
        assertEquals(RuntimeState.UNENROLLED, manager.state.value.state)
        assertTrue(!manager.state.value.busy)
    }
}
