package unnamed

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays

/**
 * The key derivation of RFC 4253 section 7.2: each key is HASH(K || H || letter || session_id),
 * extended with HASH(K || H || key so far) until it is long enough.
 */
class KeyDerivation {
    val kind: Byte
    val source: Any?
    val holder: Any?
    val buffer: Any?
    val state: Any?

    /**
     * Kind 6 holds the key-derivation inputs. `source` is hashed first, `holder` second, `buffer`
     * after the letter, and `state` names the MessageDigest algorithm.
     */
    constructor(g: ByteArray, h: ByteArray, j: ByteArray, i: String) {
        this.kind = 6
        this.source = g
        this.holder = h
        this.buffer = j
        this.state = i
    }

    /**
     * Letters A–F give, in order, two IVs, two cipher keys and two MAC keys, using the three
     * lengths in pairs.
     */
    @Throws(NoSuchAlgorithmException::class)
    fun createKeySet(ivLength: Int, keyLength: Int, macLength: Int): KeySet {
        return KeySet(
            deriveKey('A', ivLength),
            deriveKey('B', ivLength),
            deriveKey('C', keyLength),
            deriveKey('D', keyLength),
            deriveKey('E', macLength),
            deriveKey('F', macLength)
        )
    }

    /**
     * The first block is H(`source` || `holder` || letter || `buffer`), and each extension is
     * H(`source` || `holder` || key so far). With a 32-byte digest and length 48, one extension
     * supplies the last 16 bytes.
     */
    @Throws(NoSuchAlgorithmException::class)
    fun deriveKey(letter: Char, length: Int): ByteArray {
        val key = ByteArray(length)
        val digest = MessageDigest.getInstance(this.state as String)
        val sharedSecret: ByteArray = this.source as ByteArray
        digest.update(sharedSecret)
        val exchangeHash = this.holder as ByteArray
        digest.update(exchangeHash)
        digest.update(letter.code.toByte())
        digest.update(this.buffer as ByteArray)
        var block: ByteArray = digest.digest()
        try {
            var filled: Int = Math.min(block.size, length)
            System.arraycopy(block, 0, key, 0, filled)
            while (filled < length) {
                // The scratch digest block is zeroed before reuse and on every exit, so only the
                // returned key keeps derived bytes.
                Arrays.fill(block, 0, block.size, 0.toByte())
                digest.reset()
                digest.update(sharedSecret)
                digest.update(exchangeHash)
                digest.update(key, 0, filled)
                block = digest.digest()
                val chunk: Int = Math.min(block.size, length - filled)
                System.arraycopy(block, 0, key, filled, chunk)
                filled += chunk
            }
        } catch (th: Throwable) {
            Arrays.fill(block, 0, block.size, 0.toByte())
            throw th
        }
        Arrays.fill(block, 0, block.size, 0.toByte())
        return key
    }
}

/** The six keys of one key exchange: IVs, cipher keys and MAC keys for each direction. */
class KeySet(
    val ivClientToServer: ByteArray,
    val ivServerToClient: ByteArray,
    val encKeyClientToServer: ByteArray,
    val encKeyServerToClient: ByteArray,
    val macKeyClientToServer: ByteArray,
    val macKeyServerToClient: ByteArray,
) {
    /** Zeroes every key. */
    fun clear() {
        for (key in listOf(ivClientToServer, ivServerToClient, encKeyClientToServer, encKeyServerToClient, macKeyClientToServer, macKeyServerToClient)) {
            Arrays.fill(key, 0.toByte())
        }
    }
}
