/*
 * Runs local, remote and dynamic forwards, ForwardManager, the forwards screen, and jump-host and
 * SOCKS routes against one in-process sshd that accepts any forward. An echo server on another
 * loopback port is the destination of every forward. Most tests connect with connected, push text
 * through a forward with echoed and check that the same bytes come back. The tests configured with
 * the app's Application class instead drive MainActivity and its view model, polling the main
 * looper until the screen or the vault shows the expected state.
 */
package unnamed

import android.app.Application
import java.io.DataInputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ServerSocket
import java.net.Socket
import java.nio.file.Files
import kotlin.concurrent.thread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.apache.sshd.server.SshServer
import org.apache.sshd.server.forward.AcceptAllForwardingFilter
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import website.sung.mangossh.R
import website.sung.mangossh.MangoSshApplication
import website.sung.mangossh.MainActivity
import standin.compose.UiTree
import org.robolectric.shadows.ShadowLooper
import org.robolectric.Robolectric
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Port forwards and jump hosts through SshClientSession against Apache MINA sshd on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PortForwardTest {
    companion object {
        private lateinit var server: SshServer
        /**
         * Bound on an ephemeral loopback port when the companion loads; each connected peer gets
         * its own bytes written straight back.
         */
        private val echo = ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))

        @BeforeClass
        @JvmStatic
        fun startServers() {
            server = SshServer.setUpDefaultServer().apply {
                host = "127.0.0.1"
                port = 0
                keyPairProvider = SimpleGeneratorHostKeyProvider(Files.createTempDirectory("sshd").resolve("hostkey"))
                setPasswordAuthenticator { user, password, _ -> user == "test" && password == "secret" }
                // Forward requests of every kind are allowed, so no test has to configure the
                // server per forward.
                forwardingFilter = AcceptAllForwardingFilter.INSTANCE
            }
            server.start()
            // The accept loop ends when accept fails, as it does once echo is closed in
            // stopServers; daemon threads keep the JVM from waiting on them.
            thread(isDaemon = true) {
                while (!echo.isClosed) {
                    val peer = runCatching { echo.accept() }.getOrNull() ?: break
                    thread(isDaemon = true) { peer.use { it.getInputStream().copyTo(it.getOutputStream()) } }
                }
            }
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            server.stop(true)
            echo.close()
        }
    }

    private class Password : AuthPromptHandler {
        override val supportedMethods = setOf("password")
        override val preferredMethod = "password"
        override val savedCredentials = SavedCredentials("secret", null)
        override var rememberedPassword: String? = null
        override val host = HostConfig("test host", HostType.SSH)

        override suspend fun prompt(title: UiText, instruction: UiText?, fields: List<PromptField>) = fields.map { "secret" }
    }

    /** A session as SshConnectAction configures it. */
    private suspend fun connected(): SshClientSession {
        // IPV4_ONLY matches the server, which listens only on 127.0.0.1.
        val session = SshClientSession(
            ServerInfo(
                TransportFactory { SocketConnection("127.0.0.1", server.port, IpPreference.IPV4_ONLY) }, HostKeyVerifier { true }, KexAlgorithm.DEFAULT_LIST,
                HostKeyAlgorithmList.DEFAULT_LIST, CipherAlgorithm.DEFAULT_LIST, MacAlgorithm.DEFAULT_LIST,
                "SSH-2.0-CBSSH_1.0", 3600000, 1073741824, 20, true, 2097152, 8388608, emptyMap(), 30000, 30000, 30000, 5000, "none",
            ),
        )
        assertEquals(ConnectSuccess.INSTANCE, session.connect())
        assertEquals(AuthSuccess2, session.authenticate("test", AuthHandler(Password())))
        return session
    }

    /**
     * Inside this class, run { } resolves to this member rather than the standard library's run,
     * so a plain test body can call suspend functions; each gets 30000 ms.
     */
    private fun <T> run(block: suspend () -> T): T = runBlocking { withTimeout(30000) { block() } }

    /** Sends [text] over a socket to [port] (or through the SOCKS proxy on [port]) and reads the echo. */
    private suspend fun echoed(text: String, port: Int, socks: Boolean = false): String = withContext(Dispatchers.IO) {
        // Through SOCKS, the socket's target is the echo server itself and port names the proxy;
        // without SOCKS, port is where the bytes go.
        val socket = if (socks) Socket(Proxy(Proxy.Type.SOCKS, InetSocketAddress("127.0.0.1", port))) else Socket()
        socket.use {
            // A 10000 ms read timeout turns a lost echo into an exception instead of a hang.
            it.soTimeout = 10000
            it.connect(InetSocketAddress("127.0.0.1", if (socks) echo.localPort else port))
            // Writing on another thread lets reading start at once; writing a large text first
            // could block once the echoed bytes fill the buffers with nobody reading them.
            thread { it.getOutputStream().write(text.toByteArray()) }
            // Reads exactly as many bytes as the text has characters, which holds for single-byte
            // text like the test strings.
            String(ByteArray(text.length).also { bytes -> DataInputStream(it.getInputStream()).readFully(bytes) })
        }
    }

    @Test
    fun localForwardCarriesBytesRefusesAPortInUseAndFreesItsPortWhenStopped() = run {
        val ssh = connected()
        val forward = ssh.startLocalForward(InetSocketAddress("127.0.0.1", 0), "127.0.0.1", echo.localPort) as PortForwarder
        assertEquals("hello", echoed("hello", forward.localPort))
        // More than the windows of both sides, so that both have to open them again.
        val large = "0123456789abcdef".repeat(65536)
        assertEquals(large, echoed(large, forward.localPort))
        // Each echoed call opened one connection through the forward, "hello" and then the large
        // text, so the count is 2.
        assertEquals(2L, forward.channelState.totalConnections)
        // The running forward still holds the port, so a second forward on it fails and returns
        // null.
        assertNull(ssh.startLocalForward(InetSocketAddress("127.0.0.1", forward.localPort), "127.0.0.1", echo.localPort))
        forward.close()
        // The socket is released once the selector has dropped it, which may take a moment.
        withTimeout(5000) {
            // Binding a fresh ServerSocket to the port succeeds only once the forward has let it
            // go; the bind is retried every 50 ms for up to 5000 ms.
            while (runCatching { ServerSocket(forward.localPort, 1, InetAddress.getByName("127.0.0.1")).close() }.isFailure) delay(50)
        }
        ssh.disconnect()
    }

    @Test
    fun aForwardedConnectionThatEndsLeavesTheOpenSessionConnected() = run {
        val ssh = connected()
        // The session channel is opened before the forward, so the connection has another open
        // channel when the forward's channel ends.
        val shell = ssh.openSession()!!
        val forward = ssh.startLocalForward(InetSocketAddress("127.0.0.1", 0), "127.0.0.1", echo.localPort) as PortForwarder
        assertEquals("once", echoed("once", forward.localPort))
        val connection = ssh.connection!!
        withTimeout(5000) {
            // Waits until the finished connection's direct channel is gone, then 200 ms more for
            // anything its closing might set off.
            while (connection.channels.snapshot().any { it is DirectChannelHandle }) delay(20)
        }
        delay(200)
        // The session channel is still open, so the connection does not end with the forward's channel.
        assertTrue(shell.isOpen)
        assertTrue(ssh.openSession() != null)
        forward.close()
        ssh.disconnect()
    }

    @Test
    fun forwardManagerStartsAndStopsAForwardWithItsCounters() = run {
        val ssh = connected()
        val idle = ArrayList<String>()
        // The third argument collects the session ids that the manager passes to that callback.
        val manager = ForwardManager(RuntimeEnvironment.getApplication(), CoroutineScope(SupervisorJob()), { idle.add(it) })
        // Port 0 on the rule gives an ephemeral listening port, read back from the entry's
        // address.
        val rule = PortForwardRule("rule", "host", ProxyType.LOCAL, "127.0.0.1", 0, "127.0.0.1", echo.localPort, false)
        assertTrue(manager.start("session", ssh, rule))
        val started = manager.forwards.value.single()
        assertEquals(ForwardStatus.ACTIVE to "Listening", started.status to started.message)
        // The address is host:port, and the port follows the colon.
        assertEquals("counted", echoed("counted", started.address!!.substringAfter(':').toInt()))
        // The activity counters are read after refresh, when they show the one echoed connection.
        manager.refresh()
        assertEquals(1L, manager.forwards.value.single().activity.totalConnections)
        manager.stop("session", "rule")
        // Stopping finishes in the background under the key sessionId/ruleId; the safe call skips
        // waiting when no pending stop is stored under that key.
        manager.pendingStops["session/rule"]?.await()
        val stopped = manager.forwards.value.single()
        assertEquals(listOf(ForwardStatus.STOPPED, "Stopped", StopConfirmation.STOPPED), listOf(stopped.status, stopped.message, stopped.stopResult))
        // By the time the stop is done, the callback has run once, with this session's id.
        assertEquals(listOf("session"), idle)
        ssh.disconnect()
    }

    @Test
    fun oneRuleRunningOnTwoSessionsKeepsAnEntryForEachAndStopsOnlyTheOneStopped() = run {
        val first = connected()
        val second = connected()
        val manager = ForwardManager(RuntimeEnvironment.getApplication(), CoroutineScope(SupervisorJob()), {})
        val rule = PortForwardRule("rule", "host", ProxyType.LOCAL, "127.0.0.1", 0, "127.0.0.1", echo.localPort, false)
        assertTrue(manager.start("first", first, rule))
        assertTrue(manager.start("second", second, rule))
        // Entries are compared as session and status pairs, one for each session running the rule.
        fun statuses() = manager.forwards.value.map { it.sessionId to it.status }.toSet()
        assertEquals(setOf("first" to ForwardStatus.ACTIVE, "second" to ForwardStatus.ACTIVE), statuses())
        manager.stop("first", "rule")
        manager.pendingStops["first/rule"]?.await()
        assertEquals(setOf("first" to ForwardStatus.STOPPED, "second" to ForwardStatus.ACTIVE), statuses())
        // The second session's forward still carries bytes.
        val running = manager.forwards.value.single { it.sessionId == "second" }
        assertEquals("still up", echoed("still up", running.address!!.substringAfter(':').toInt()))
        manager.stop("second", "rule")
        manager.pendingStops["second/rule"]?.await()
        first.disconnect()
        second.disconnect()
    }

    @Test
    @Config(application = MangoSshApplication::class)
    fun ruleAddedOnTheForwardsScreenIsCheckedSavedAndRemoved() {
        TestKeyStore.install()
        resetViewModelFactory()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val editor = HostEditorController(HostEditorState.empty())
        editor.update(editor.getState().withText("Build box", "build.example.org", "22", "alice"))
        activity.viewModel.saveHost(runBlocking { editor.save(emptyList(), emptyList(), emptyList(), emptyList()) }, EditorSaveOperation())
        // Runs pending main-thread work before taking the UI tree, so earlier clicks and state
        // changes have been applied.
        fun screen(): UiTree {
            ShadowLooper.idleMainLooper()
            return UiTree.of(activity)
        }
        // Polls the screen every 10 ms until done holds, failing after 30000 ms.
        fun await(done: (UiTree) -> Boolean) {
            val deadline = System.currentTimeMillis() + 30000
            while (!done(screen())) {
                assertTrue("screen did not update", System.currentTimeMillis() < deadline)
                Thread.sleep(10)
            }
        }
        screen().findByText(activity.getString(R.string.nav_port_forwards)).click()
        await { tree -> tree.all().any { it.tag() == "port_forward_add" } }
        screen().findByTag("port_forward_add").click()
        screen().findByTag("port_forward_form_port").input("8022")
        // A local forward without a destination is refused with the form's message.
        screen().findByTag("port_forward_form_save").click()
        await { it.hasText(activity.getString(R.string.message_port_forward_incomplete)) }
        screen().findByTag("port_forward_form_target_host").input("db")
        screen().findByTag("port_forward_form_target_port").input("5432")
        screen().findByTag("port_forward_form_save").click()
        // The list shows the saved rule as L, the listen address and port, an arrow, then the
        // target host and port.
        await { it.hasText("L 127.0.0.1:8022 \u2192 db:5432") }
        val saved = activity.viewModel.container.vault.snapshot.value.portForwards.single() as PortForwardRule
        // targetHost and remotePort hold the destination typed into the form.
        assertEquals(listOf("db", 5432), listOf(saved.targetHost, saved.remotePort))
        // Remove asks first; removed permanently, the rule goes.
        screen().findByTag("port_forward_${saved.id}_remove").click()
        screen().findByTag("remove_confirm").click()
        await { activity.viewModel.container.vault.snapshot.value.portForwards.isEmpty() }
    }

    @Test
    @Config(application = MangoSshApplication::class)
    fun editedRuleSavedWhileItRunsStartsAgainAsSaved() {
        TestKeyStore.install()
        resetViewModelFactory()
        val viewModel = Robolectric.buildActivity(MainActivity::class.java).setup().get().viewModel
        // Returns probe's first non-null result, idling the main looper before each try and
        // failing with what in the message after 30000 ms.
        fun <T> await(what: String, probe: () -> T?): T {
            val deadline = System.currentTimeMillis() + 30000
            while (true) {
                ShadowLooper.idleMainLooper()
                probe()?.let { return it }
                assertTrue("no $what", System.currentTimeMillis() < deadline)
                Thread.sleep(10)
            }
        }
        // Binds an ephemeral loopback port and releases it, giving a port number that was free a
        // moment ago.
        fun freePort() = ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")).use { it.localPort }
        val editor = HostEditorController(HostEditorState.empty())
        editor.update(editor.getState().withText("Forwards", "127.0.0.1", server.port.toString(), "test"))
        val host = runBlocking { editor.save(emptyList(), emptyList(), emptyList(), emptyList()) }!!
        viewModel.saveHost(host, EditorSaveOperation())
        // A rule is stored only for a host the vault holds.
        await("the saved host") { viewModel.container.vault.snapshot.value.profiles.singleOrNull() }
        val rule = PortForwardRule("rule", host.id, ProxyType.LOCAL, "127.0.0.1", freePort(), "127.0.0.1", echo.localPort, false)
        viewModel.savePortForward(rule, EditorSaveOperation())
        await("the saved rule") { viewModel.container.vault.snapshot.value.portForwards.singleOrNull() }
        // This opens a new connection, which asks for the host key and then the password through
        // the stream's prompts.
        viewModel.startPortForwardOnNewConnection(host, rule)
        val prompts = viewModel.stream.prompts.prompts
        // The first prompt to appear is the host key prompt, accepted with true.
        viewModel.stream.answerHostKey(await("the host key prompt") { prompts.value.firstOrNull() }.requestId, true)
        // The password prompt is answered with "secret" and a second value, "false".
        viewModel.stream.answerPrompt(await("the password prompt") { prompts.value.firstOrNull { it is AuthenticationPrompt } }.requestId, listOf("secret", "false"))
        await("the forward") { viewModel.stream.forwards.forwards.value.singleOrNull { it.status == ForwardStatus.ACTIVE } }

        // Saved with another port while it runs, the forward listens on the new one, on the same session.
        val moved = PortForwardRule("rule", host.id, ProxyType.LOCAL, "127.0.0.1", freePort(), "127.0.0.1", echo.localPort, false)
        // The rule keeps the id "rule" but has a new port, so saving it replaces the rule that is
        // running.
        viewModel.savePortForward(moved, EditorSaveOperation())
        await("the forward on its new port") {
            viewModel.stream.forwards.forwards.value.singleOrNull { it.status == ForwardStatus.ACTIVE && it.address == "127.0.0.1:${moved.port}" }
        }
        assertEquals("moved", run { echoed("moved", moved.port) })
        // Still one session, and it is open: moving the forward made no new connection.
        assertEquals(SessionState.OPEN, viewModel.stream.sessions.value.single().state)
    }

    @Test
    fun remoteForwardCarriesBytesBack() = run {
        val ssh = connected()
        // The server opens the listening port; since sshd runs on this machine, the test connects
        // to forward.localPort, and the bytes travel back over SSH to the echo server.
        val forward = ssh.startRemoteForward("127.0.0.1", 0, "127.0.0.1", echo.localPort) as PortForwarder
        assertEquals("from the server side", echoed("from the server side", forward.localPort))
        forward.close()
        ssh.disconnect()
    }

    @Test
    fun dynamicForwardServesSocks5Connect() = run {
        val ssh = connected()
        // The forwarder speaks SOCKS on its port and opens a channel to whatever target the client
        // asks for, here the echo server.
        val socks = ssh.startDynamicForward(InetSocketAddress("127.0.0.1", 0)) as PortForwarder
        assertEquals("through socks", echoed("through socks", socks.localPort, socks = true))
        socks.close()
        ssh.disconnect()
    }

    /** Connects [connection] as the app does, through SshConnectAction, and authenticates. */
    private suspend fun connectedAsTheAppDoes(connection: HostConnection): Job {
        // Confirms every host key, so the connect action records it in the known hosts without
        // asking.
        val trusting = object : HostKeyPrompter {
            override val sessionId: String? = null

            override suspend fun confirmHostKey(prompt: HostKeyPrompt) = true
        }
        @Suppress("UNCHECKED_CAST")
        val action = SshConnectAction(connection, 1, 30000, connection.knownHosts, emptySet<String>(), trusting, null) as suspend () -> Any?
        val job = action() as Job
        assertEquals(AuthSuccess2, connection.requireSession().authenticate("test", AuthHandler(Password())))
        return job
    }

    /** A SOCKS5 proxy as the embedded tailnet node runs it: user "tsnet", the secret as password. */
    private fun socksProxy(secret: String): ServerSocket {
        // Serves a single client following SOCKS5: it offers only username and password login and
        // expects the target as a domain name.
        val proxy = ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"))
        thread(isDaemon = true) {
            proxy.accept().use { client ->
                val input = DataInputStream(client.getInputStream())
                val output = client.getOutputStream()
                // Skips the version byte and the list of offered methods, then selects method 2,
                // username and password.
                input.readByte()
                input.readFully(ByteArray(input.readUnsignedByte()))
                output.write(byteArrayOf(5, 2))
                // Skips the sub-negotiation version; user and password each come as a length byte
                // followed by that many bytes, and status 0 accepts while 1 refuses.
                input.readByte()
                val user = String(ByteArray(input.readUnsignedByte()).also { input.readFully(it) })
                val password = String(ByteArray(input.readUnsignedByte()).also { input.readFully(it) })
                output.write(byteArrayOf(1, if (user == "tsnet" && password == secret) 0 else 1))
                // The four request header bytes are version, command, a reserved byte and address
                // type; then come the name with its length byte, and the port as two bytes, most
                // significant first.
                input.readFully(ByteArray(4))
                val host = String(ByteArray(input.readUnsignedByte()).also { input.readFully(it) })
                val target = Socket(host, input.readUnsignedShort())
                // A success reply with an all-zero IPv4 address and port; bytes are then copied
                // both ways until either side ends.
                output.write(byteArrayOf(5, 0, 0, 1, 0, 0, 0, 0, 0, 0))
                thread(isDaemon = true) { runCatching { target.getInputStream().copyTo(output) } }
                runCatching { input.copyTo(target.getOutputStream()) }
            }
        }
        return proxy
    }

    @Test
    fun connectsThroughTheTailnetSocksProxy() = run {
        val proxy = socksProxy("secret")
        val route = SocksProxyConfig("127.0.0.1:${proxy.localPort}", "secret", SocksSocketFactory())
        // The route sends the SSH connection through the proxy using the secret, and the known
        // hosts start empty.
        val connection = HostConnection("127.0.0.1", server.port, null, route, KnownHosts("127.0.0.1", server.port, emptyList()), false, CoroutineScope(SupervisorJob()))
        val job = connectedAsTheAppDoes(connection)
        // The confirmed host key has been added to the known hosts.
        assertEquals(1, connection.knownHosts.entries.size)
        job.cancelAndJoin()
        proxy.close()
    }

    @Test
    fun connectsThroughAJumpHost() = run {
        val scope = CoroutineScope(SupervisorJob())
        fun known() = KnownHosts("127.0.0.1", server.port, emptyList())
        val jump = HostConnection("127.0.0.1", server.port, null, null, known(), false, scope)
        // target names jump as its jump host, so its connection runs through jump's session.
        val target = HostConnection("127.0.0.1", server.port, jump, null, known(), false, scope)
        val jumpJob = connectedAsTheAppDoes(jump)
        val targetJob = connectedAsTheAppDoes(target)
        assertEquals(1, target.knownHosts.entries.size)
        val forward = target.requireSession().startLocalForward(InetSocketAddress("127.0.0.1", 0), "127.0.0.1", echo.localPort) as PortForwarder
        assertEquals("two hops", echoed("two hops", forward.localPort))
        // The target is cancelled before the jump; the jump's session ends with its job, so
        // activeSession is cleared.
        targetJob.cancelAndJoin()
        jumpJob.cancelAndJoin()
        assertNull(jump.activeSession.get())
    }
}
