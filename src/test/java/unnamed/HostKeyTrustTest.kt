package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** A server's host key is asked for on first sight, remembered once accepted, and a change is refused until accepted. */
class HostKeyTrustTest {
    private class Answers(vararg answers: Boolean) : HostKeyPrompter {
        val prompts = ArrayList<HostKeyPrompt>()
        private val answers = ArrayDeque(answers.toList())
        override val sessionId = "session-1"
        override suspend fun confirmHostKey(prompt: HostKeyPrompt): Boolean {
            prompts.add(prompt)
            return answers.removeFirst()
        }
    }

    private fun connect(known: KnownHosts, key: SshKeyPair, prompter: Answers): KnownHosts? = runBlocking {
        val result = AtomicReference<KnownHosts?>()
        val trusted = ExecWindow(known, prompter, result).verify(HostKey(key.keyType, key.publicBlob))
        assertEquals(trusted, result.get() != null)
        result.get()
    }

    @Test
    fun firstConnectionAsksAndAcceptedKeyIsRemembered() {
        val server = SshKeyPair.generate(KeyType2.ED25519, "host")
        val first = Answers(true)
        val known = connect(KnownHosts("example.org", 2222, emptyList()), server, first)!!
        val prompt = first.prompts.single()
        assertEquals(HostKeyStatus.FIRST_CONNECTION, prompt.status)
        assertEquals("example.org", prompt.host)
        assertEquals(2222, prompt.port)
        assertEquals("ssh-ed25519", prompt.keyType)
        assertEquals(server.fingerprint(), prompt.fingerprint)
        assertEquals("session-1", prompt.sessionId)
        assertNull(prompt.previousFingerprint)
        assertEquals(setOf("ssh-ed25519"), known.algorithms)

        // The next connection to the same key asks nothing.
        val second = Answers()
        assertEquals(1, connect(known, server, second)!!.entries.size)
        assertTrue(second.prompts.isEmpty())
    }

    @Test
    fun changedKeyIsRefusedUntilAccepted() {
        val old = SshKeyPair.generate(KeyType2.ED25519, "old")
        val new = SshKeyPair.generate(KeyType2.ED25519, "new")
        val known = connect(KnownHosts("example.org", 22, emptyList()), old, Answers(true))!!

        val refused = Answers(false)
        assertNull(connect(known, new, refused))
        assertEquals(HostKeyStatus.CHANGED, refused.prompts.single().status)
        assertEquals(old.fingerprint(), refused.prompts.single().previousFingerprint)
        // Refusing kept the old key: it is still asked about next time.
        val accepted = Answers(true)
        val updated = connect(known, new, accepted)!!
        assertEquals(HostKeyStatus.CHANGED, accepted.prompts.single().status)
        assertEquals(HostKeyStatus.CHANGED, known.statusOf(new.keyType, new.publicBlob))
        assertNull(updated.statusOf(new.keyType, new.publicBlob))
        assertEquals(1, updated.entries.size)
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
        assertEquals(listOf("ssh-ed25519 " + ed.fingerprint()), prompt.trustedKeys)
        assertFalse(runBlocking { ExecWindow(known, null, AtomicReference()).verify(HostKey(ec.keyType, ec.publicBlob)) })
    }
}
