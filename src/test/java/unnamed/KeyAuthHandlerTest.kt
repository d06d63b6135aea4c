/*
 * Checks that KeyAuthHandler unlocks stored keys into identities, prompting only for an encrypted
 * key that has no saved passphrase, and that it signs so verifySignature accepts the result
 * against the key's public blob.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Public key authentication's key side: unlocking saved keys and signing with them. */
class KeyAuthHandlerTest {
    /**
     * Encrypts the key text with passphrase when one is given, and flags the entry as encrypted
     * exactly then; saved is the stored passphrase, or null when there is none.
     */
    private fun entry(key: SshKeyPair, passphrase: String?, saved: String?) =
        KeyEntry("id-" + key.keyType, key.comment, key.keyType, key.authorizedLine(), key.toOpenSsh(passphrase), passphrase != null, saved, 0L, 0L)

    @Test
    fun encryptedKeyIsUnlockedByAskingAgainAfterAWrongPassphrase() = runBlocking {
        val key = SshKeyPair.generate(KeyType2.ED25519, "phone")
        val asked = ArrayList<Boolean>()
        // The prompter answers wrong on its first call and right after that, so asked holds each
        // call's incorrect flag: false, then true on the retry.
        val handler = KeyAuthHandler(null, listOf(entry(key, "right", null))) { _, incorrect ->
            asked.add(incorrect)
            if (asked.size == 1) "wrong" else "right"
        }
        val identities = handler.loadIdentities()
        assertEquals(listOf(false, true), asked)
        val identity = identities.single()
        assertEquals("ssh-ed25519", identity.algorithm)

        val data = "session id and request".toByteArray()
        val signature = handler.sign(identity, data)!!
        assertTrue(verifySignature(key.publicBlob, signature, data, "ssh-ed25519"))
    }

    @Test
    fun savedPassphraseNeedsNoPromptAndRsaSignsWithSha2() = runBlocking {
        val key = SshKeyPair.generate(KeyType2.RSA_2048, "desk")
        // The saved passphrase matches, so any prompt would throw and fail the test.
        val handler = KeyAuthHandler(null, listOf(entry(key, "saved", "saved"))) { _, _ -> throw AssertionError("asked") }
        val identity = handler.loadIdentities().single()
        val data = byteArrayOf(1, 2, 3)
        // The connection asks for the negotiated RSA signature algorithm by name.
        val signature = handler.sign(Identity("rsa-sha2-256", identity.blob), data)!!
        assertTrue(verifySignature(key.publicBlob, signature, data, "rsa-sha2-256"))
    }

    @Test
    fun keyWithoutPassphraseIsLeftOut() = runBlocking {
        val key = SshKeyPair.generate(KeyType2.ECDSA_P384, "tablet")
        // The prompter gives no passphrase, so the key yields no identity and cannot sign.
        val handler = KeyAuthHandler(null, listOf(entry(key, "secret", null))) { _, _ -> null }
        assertTrue(handler.loadIdentities().isEmpty())
        assertNull(handler.sign(Identity(key.keyType, key.publicBlob), byteArrayOf(1)))
    }
}
