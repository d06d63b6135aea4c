/*
 * Exercises ExecWindow's host-key check against a KnownHosts list, both by calling verify directly
 * and through a real handshake with a local Apache MINA SSHD server. A scripted prompter records
 * each prompt and answers from a queue. ExecWindow puts the updated KnownHosts into an
 * AtomicReference when it trusts the key, and the tests feed that list into the next connection to
 * check first sight, a repeat, a changed key and a new key type.
 */
package unnamed

import java.nio.file.Files
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.apache.sshd.server.SshServer
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** A server's host key is asked for on first sight, remembered once accepted, and a change is refused until accepted. */
class HostKeyTrustTest {
    /**
     * removeFirst throws when the queue is empty, so an Answers built with no answers fails on any
     * prompt instead of answering it.
     */
    private class Answers(vararg answers: Boolean) : HostKeyPrompter {
        val prompts = ArrayList<HostKeyPrompt>()
        private val answers = ArrayDeque(answers.toList())
        override val sessionId = "session-1"
        override suspend fun confirmHostKey(prompt: HostKeyPrompt): Boolean {
            prompts.add(prompt)
            return answers.removeFirst()
        }
    }

    /**
     * Checks a key without any network. The boolean that verify returns must agree with whether a
     * KnownHosts was handed back.
     */
    private fun connect(known: KnownHosts, key: SshKeyPair, prompter: Answers): KnownHosts? = runBlocking {
        val result = AtomicReference<KnownHosts?>()
        val trusted = ExecWindow(known, prompter, result).verify(HostKey(key.keyType, key.publicBlob))
        assertEquals(trusted, result.get() != null)
        result.get()
    }

    /** A handshake with a local server whose host key is kept in [keyFile]; the known hosts it leaves, or its failure. */
    private fun handshake(keyFile: java.nio.file.Path, known: KnownHosts, prompter: Answers): Pair<Any, KnownHosts?> {
        // Port 0 lets the system choose a free port, read back through server.port. The provider
        // creates a key at keyFile on first use and reuses it afterwards, so the same path gives
        // the same key and a new path gives a new one.
        val server = SshServer.setUpDefaultServer().apply {
            host = "127.0.0.1"
            port = 0
            keyPairProvider = SimpleGeneratorHostKeyProvider(keyFile)
        }
        server.start()
        try {
            return runBlocking {
                // Bounds a stalled handshake at 30 seconds.
                withTimeout(30000) {
                    val result = AtomicReference<KnownHosts?>()
                    val session = testConnection(server.port, ExecWindow(known, prompter, result))
                    val connected = session.connect()
                    if (connected is ConnectSuccess) session.disconnect()
                    connected to result.get()
                }
            }
        } finally {
            // Stops the server at once, even when the handshake throws or times out.
            server.stop(true)
        }
    }

    @Test
    fun serverKeyIsAskedOnceAndAChangedOneRefusedUntilAccepted() {
        val dir = Files.createTempDirectory("hostkeys")
        val first = Answers(true)
        val (connected, known) = handshake(dir.resolve("key"), KnownHosts("127.0.0.1", 22, emptyList()), first)
        assertTrue(connected.toString(), connected is ConnectSuccess)
        val prompt = first.prompts.single()
        assertEquals(HostKeyStatus.FIRST_CONNECTION, prompt.status)
        assertEquals("127.0.0.1", prompt.host)
        assertEquals("session-1", prompt.sessionId)
        assertNull(prompt.previousFingerprint)
        // The fingerprint shown in the prompt is that of the Base64 key stored in the single new
        // entry.
        assertEquals(SshKeyPair.fingerprintOf(java.util.Base64.getDecoder().decode(known!!.entries.single().publicKey)), prompt.fingerprint)

        val again = Answers()
        // The same server key with the list saved from the first handshake connects without
        // asking.
        assertTrue(handshake(dir.resolve("key"), known, again).first is ConnectSuccess)
        assertTrue(again.prompts.isEmpty())

        // The server now has another key of the same type.
        val refused = Answers(false)
        // A refused change yields HostKeyRejected and no list, and the prompt carries the old
        // key's fingerprint.
        val (rejected, nothing) = handshake(dir.resolve("new-key"), known, refused)
        assertTrue(rejected.toString(), rejected is HostKeyRejected)
        assertNull(nothing)
        assertEquals(HostKeyStatus.CHANGED, refused.prompts.single().status)
        assertEquals(first.prompts.single().fingerprint, refused.prompts.single().previousFingerprint)

        val accepted = Answers(true)
        val (reconnected, updated) = handshake(dir.resolve("new-key"), known, accepted)
        assertTrue(reconnected is ConnectSuccess)
        // Accepting the changed key replaces the old entry rather than adding a second one.
        assertEquals(1, updated!!.entries.size)
        assertTrue(handshake(dir.resolve("new-key"), updated, Answers()).first is ConnectSuccess)
    }

    @Test
    fun keyOfNewTypeListsTheTrustedOnes() {
        val ed = SshKeyPair.generate(KeyType2.ED25519, "ed")
        val ec = SshKeyPair.generate(KeyType2.ECDSA_P256, "ec")
        val known = connect(KnownHosts("h", 22, emptyList()), ed, Answers(true))!!
        val answers = Answers(false)
        assertNull(connect(known, ec, answers))
        val prompt = answers.prompts.single()
        assertEquals(HostKeyStatus.NEW_KEY_TYPE, prompt.status)
        // Trusted keys are listed as the key type and its fingerprint, separated by a space.
        assertEquals(listOf("ssh-ed25519 " + SshKeyPair.fingerprintOf(ed.publicBlob)), prompt.trustedKeys)
        // With no prompter, a key of a type not yet trusted is refused without asking.
        assertFalse(runBlocking { ExecWindow(known, null, AtomicReference()).verify(HostKey(ec.keyType, ec.publicBlob)) })
    }
}
