/*
 * Runs real public key and certificate logins against an in-process Apache MINA sshd, using keys
 * that the ssh-keygen command makes in a temporary folder. The server reads the folder's trusted
 * file on each attempt. It accepts the user alice when the offered key, or for a certificate the
 * authority's key, matches that file, and it records each accepted key type. Each test writes
 * trusted, builds a KeyEntry from the generated files and calls authenticate. That call connects,
 * logs in through KeyAuthHandler and disconnects.
 */
package unnamed

import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import java.security.PublicKey
import org.apache.sshd.common.NamedFactory
import org.apache.sshd.common.config.keys.KeyUtils
import org.apache.sshd.common.config.keys.OpenSshCertificate
import org.apache.sshd.common.config.keys.PublicKeyEntry
import org.apache.sshd.common.signature.Signature
import org.apache.sshd.server.SshServer
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

/** Public key and certificate authentication with saved keys, against Apache MINA sshd on 127.0.0.1. */
class KeyAuthenticationTest {
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var server: SshServer
    /**
     * Key type names of the keys the server accepted; tests compare them as a set or with all, so
     * repeated entries for one key do not matter.
     */
    private val accepted = ArrayList<String>()

    @Before
    fun startServer() {
        server = SshServer.setUpDefaultServer().apply {
            host = "127.0.0.1"
            // Port 0 lets the system pick a free port, which tests read back through server.port.
            port = 0
            keyPairProvider = SimpleGeneratorHostKeyProvider(Files.createTempDirectory("sshd").resolve("hostkey"))
            // With no trusted file, trusted is null and every key is refused; a certificate is
            // judged by the authority that signed it, not by the certified key.
            setPublickeyAuthenticator { user, key, _ ->
                val trusted = File(folder.root, "trusted").takeIf { it.exists() }?.readText()?.let { PublicKeyEntry.parsePublicKeyEntry(it.trim()).resolvePublicKey(null, null, null) }
                val ok = user == "alice" && when (key) {
                    is OpenSshCertificate -> trusted != null && KeyUtils.compareKeys(key.caPubKey, trusted)
                    else -> trusted != null && KeyUtils.compareKeys(key, trusted)
                }
                if (ok) accepted.add(KeyUtils.getKeyType(key))
                ok
            }
            // Each signature algorithm the server offers is wrapped so that certificate logins can
            // be verified.
            signatureFactories = signatureFactories.map { certificateVerifying(it) }
        }
        server.start()
    }

    /**
     * [factory], verifying a user certificate's signature with the certified key: the server hands
     * its verifier the certificate itself, which the JCE signatures refuse.
     */
    private fun certificateVerifying(factory: NamedFactory<Signature>): NamedFactory<Signature> = object : NamedFactory<Signature> {
        override fun getName(): String = factory.name

        override fun create(): Signature {
            val signature = factory.create()
            // Every call on the Signature interface goes to the real signature; only
            // initVerifier's certificate argument is swapped for the certified public key.
            return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Signature::class.java)) { _, method, args ->
                val arguments = args?.map { if (method.name == "initVerifier" && it is OpenSshCertificate) it.certPubKey as PublicKey else it }
                // Reflection wraps whatever the target throws, so the cause is rethrown to keep
                // the error the server would see without the proxy.
                try {
                    // Methods without arguments arrive with args null, so an empty array is passed
                    // instead.
                    method.invoke(signature, *(arguments?.toTypedArray() ?: emptyArray()))
                } catch (e: InvocationTargetException) {
                    throw e.targetException
                }
            } as Signature
        }
    }

    @After
    fun stopServer() = server.stop(true)

    /**
     * Runs ssh-keygen quietly in the temporary folder, so relative names such as id land there;
     * stderr is merged in so that a failure's message shows in the assertion.
     */
    private fun keygen(vararg arguments: String) {
        val process = ProcessBuilder("ssh-keygen", "-q", *arguments).directory(folder.root).redirectErrorStream(true).start()
        // The output is read to its end before waitFor, so the process cannot block on a full
        // pipe.
        val output = process.inputStream.readBytes().toString(Charsets.UTF_8)
        assertEquals(output, 0, process.waitFor())
    }

    private fun read(name: String) = File(folder.root, name).readText()

    private class PublicKeyOnly : AuthPromptHandler {
        override val supportedMethods = setOf("publickey")
        override val preferredMethod: String? = null
        override val savedCredentials: SavedCredentials? = null
        override var rememberedPassword: String? = null
        override val host = HostConfig("test host", HostType.SSH)
        // Every field gets an empty answer; publickey is the only method offered.
        override suspend fun prompt(title: UiText, instruction: UiText?, fields: List<PromptField>): List<String> = fields.map { "" }
    }

    /**
     * Any host key is accepted, and the 30000 ms timeout fails a hung login instead of stalling
     * the suite; the result is whatever authenticateWithRetry returned.
     */
    private fun authenticate(entry: KeyEntry, passphrases: KeyPassphrasePrompter?): Any? = runBlocking {
        withTimeout(30000) {
            val session = testConnection(server.port, HostKeyVerifier { true })
            assertEquals(ConnectSuccess.INSTANCE, session.connect())
            val result = session.authenticateWithRetry("alice", KeyAuthHandler(PublicKeyOnly(), listOf(entry), passphrases))
            session.disconnect()
            result
        }
    }

    @Test
    fun importedKeyWithPassphraseAuthenticates() {
        // A 384-bit ECDSA key encrypted with "open sesame"; its public half in id.pub becomes the
        // trusted key.
        keygen("-t", "ecdsa", "-b", "384", "-N", "open sesame", "-C", "alice@phone", "-f", "id")
        File(folder.root, "trusted").writeText(read("id.pub"))
        // Parsing with the passphrase only supplies the public details; the entry stores the
        // encrypted file as it is, flagged encrypted with no saved passphrase, so the handler has
        // to prompt.
        val key = SshKeyPair.parse(read("id"), "open sesame")
        val entry = KeyEntry("k1", "phone", key.keyType, key.authorizedLine(), read("id"), true, null, 0L, 0L)
        val asked = ArrayList<Boolean>()
        // The right passphrase comes on the first ask, so the prompter runs once and is never told
        // its answer was incorrect.
        val result = authenticate(entry) { _, incorrect -> asked.add(incorrect); "open sesame" }
        assertEquals(AuthSuccess2, result)
        assertEquals(listOf(false), asked)
        assertEquals(setOf("ecdsa-sha2-nistp384"), accepted.toSet())
    }

    @Test
    fun rsaKeyAuthenticatesWithSha2() {
        // -m PEM writes the key in PEM format rather than OpenSSH's own, and -N "" leaves it
        // unencrypted, so no prompter is passed.
        keygen("-t", "rsa", "-b", "2048", "-m", "PEM", "-N", "", "-f", "id")
        File(folder.root, "trusted").writeText(read("id.pub"))
        val key = SshKeyPair.parse(read("id"), null)
        assertEquals(AuthSuccess2, authenticate(KeyEntry("k1", "rsa", key.keyType, key.authorizedLine(), read("id"), false, null, 0L, 0L), null))
    }

    @Test
    fun certificateAuthenticates() {
        // The server has no Ed25519 support, so the authority and the key are ECDSA.
        keygen("-t", "ecdsa", "-N", "", "-f", "ca")
        keygen("-t", "ecdsa", "-b", "521", "-N", "", "-f", "id")
        // The authority signs id.pub into id-cert.pub with identity alice-cert and principal
        // alice, the login user.
        keygen("-s", "ca", "-I", "alice-cert", "-n", "alice", "id.pub")
        // The server trusts the certificate authority, not the key.
        File(folder.root, "trusted").writeText(read("ca.pub"))
        // The private key and certificate are parsed together, so the entry's type and authorized
        // line are the certificate's, while the stored key text is the plain private key.
        val key = SshKeyPair.parse(read("id") + read("id-cert.pub"), null)
        val entry = KeyEntry("k1", "cert", key.keyType, key.authorizedLine(), read("id"), false, null, 0L, 0L)
        assertEquals(AuthSuccess2, authenticate(entry, null))
        // Only the certificate type may have been accepted; the list itself is the failure
        // message.
        assertTrue(accepted.toString(), accepted.isNotEmpty() && accepted.all { it == "ecdsa-sha2-nistp521-cert-v01@openssh.com" })
    }
}
