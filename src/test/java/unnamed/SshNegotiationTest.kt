/*
 * Starts an Apache SSHD server on a free local port inside each test and connects the app's
 * SshSession to it. legacyServer limits the server to group exchange with SHA-1, aes128-cbc,
 * hmac-sha1 and ssh-rsa, while defaultServer keeps the library's defaults. Both servers accept
 * only the user test with the password secret. connection builds a session from the default
 * algorithm lists, appending the legacy names when asked, and run executes suspend calls under
 * runBlocking with a 30-second timeout. The started server is kept in server so that stop can shut
 * it down after each test.
 */
package unnamed

import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.apache.sshd.common.cipher.BuiltinCiphers
import org.apache.sshd.common.kex.BuiltinDHFactories
import org.apache.sshd.common.mac.BuiltinMacs
import org.apache.sshd.common.signature.BuiltinSignatures
import org.apache.sshd.server.ServerBuilder
import org.apache.sshd.server.SshServer
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules a connection rests on: algorithm negotiation, the legacy setting, host key and password refusal. */
class SshNegotiationTest {
    private var server: SshServer? = null

    /** A server that offers only what an old OpenSSH offered: group exchange with SHA-1, AES-CBC, HMAC-SHA1, ssh-rsa. */
    private fun legacyServer(): SshServer = SshServer.setUpDefaultServer().apply {
        host = "127.0.0.1"
        // Port 0 lets the system pick a free port; the tests read the real one back after start.
        port = 0
        // The host key is generated as RSA, the only kind the ssh-rsa signature below can use.
        keyPairProvider = SimpleGeneratorHostKeyProvider(Files.createTempDirectory("sshd").resolve("hostkey")).apply { algorithm = "RSA" }
        // Only diffie-hellman-group-exchange-sha1 is offered for key exchange.
        keyExchangeFactories = listOf(ServerBuilder.DH2KEX.apply(BuiltinDHFactories.dhgex))
        cipherFactories = listOf(BuiltinCiphers.aes128cbc)
        macFactories = listOf(BuiltinMacs.hmacsha1)
        signatureFactories = listOf(BuiltinSignatures.rsa)
        setPasswordAuthenticator { user, password, _ -> user == "test" && password == "secret" }
        start()
        server = this
    }

    private fun defaultServer(): SshServer = SshServer.setUpDefaultServer().apply {
        host = "127.0.0.1"
        port = 0
        keyPairProvider = SimpleGeneratorHostKeyProvider(Files.createTempDirectory("sshd").resolve("hostkey"))
        setPasswordAuthenticator { user, password, _ -> user == "test" && password == "secret" }
        start()
        server = this
    }

    @After
    fun stop() {
        // stop(true) shuts the server down at once; the null check covers a test that never
        // started one.
        server?.stop(true)
    }

    /** The lists as SshSessionConfigurer gives them, with or without the legacy algorithms. */
    private fun connection(port: Int, legacy: Boolean, verifier: HostKeyVerifier = HostKeyVerifier { true }) = SshSession(
        SocketConnection("127.0.0.1", port, IpPreference.IPV6_PREFERRED),
        verifier,
        KexAlgorithm.DEFAULT_LIST + if (legacy) ",diffie-hellman-group14-sha1,diffie-hellman-group-exchange-sha1" else "",
        HostKeyAlgorithmList.DEFAULT_LIST + if (legacy) ",ssh-rsa" else "",
        CipherAlgorithm.DEFAULT_LIST + if (legacy) ",aes256-cbc,aes128-cbc" else "",
        MacAlgorithm.DEFAULT_LIST + if (legacy) ",hmac-sha1-etm@openssh.com,hmac-sha1" else "",
        "SSH-2.0-CBSSH_1.0",
        3600000L,
        1073741824L,
        20L,
        AuthRequestBuilder(null),
    )

    /**
     * withTimeout turns a hung handshake into a failure after 30000 ms instead of blocking the
     * test run.
     */
    private fun <T> run(block: suspend () -> T): T = runBlocking { withTimeout(30000) { block() } }

    /**
     * Offers only the password method and answers every prompt field with the same password.
     */
    private class Password(private val password: String) : AuthPromptHandler {
        override val supportedMethods = setOf("password")
        override val preferredMethod = "password"
        override val savedCredentials = SavedCredentials(password, null)
        override var rememberedPassword: String? = null
        override val host = HostConfig("test host", HostType.SSH)
        override suspend fun prompt(title: UiText, instruction: UiText?, fields: List<PromptField>) = fields.map { password }
    }

    @Test
    fun anOldServerNegotiatesWithTheLegacySetting() {
        val port = legacyServer().port
        val session = connection(port, legacy = true)
        run {
            assertEquals(ConnectSuccess.INSTANCE, session.connect())
            // Group exchange with SHA-1 is chosen, since only the legacy list names it.
            assertEquals("diffie-hellman-group-exchange-sha1", session.keyExchangeAlgorithm)
            // aes128-cbc is the only cipher the server offers, and the legacy list adds it.
            assertEquals("aes128-cbc", session.cipherClientToServer)
            assertEquals(AuthSuccess2, session.authenticateWithRetry("test", AuthHandler(Password("secret"))))
            session.disconnect()
        }
    }

    @Test
    fun anOldServerIsRefusedWithoutTheLegacySetting() {
        val port = legacyServer().port
        // Without the legacy names the lists share no algorithm with the server, so connect ends
        // in AlgorithmMismatch.
        val result = run { connection(port, legacy = false).connect() }
        // toString of the result is the message, so an unexpected result is shown when the check
        // fails.
        assertTrue(result.toString(), result is AlgorithmMismatch)
    }

    @Test
    fun aRefusedHostKeyEndsTheHandshake() {
        val port = defaultServer().port
        // The verifier turns down every host key, so the handshake stops with HostKeyRejected.
        val result = run { connection(port, legacy = false, verifier = HostKeyVerifier { false }).connect() }
        assertTrue(result.toString(), result is HostKeyRejected)
    }

    @Test
    fun aWrongPasswordExhaustsTheMethods() {
        val port = defaultServer().port
        val session = connection(port, legacy = false)
        run {
            assertEquals(ConnectSuccess.INSTANCE, session.connect())
            // Password is the only method the handler offers, so a rejected password leaves no
            // method to try.
            val result = session.authenticateWithRetry("test", AuthHandler(Password("wrong")))
            assertTrue(result.toString(), result is AuthMethodExhausted)
            session.disconnect()
        }
    }
}
