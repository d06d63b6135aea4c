package unnamed

import java.io.IOException
import java.io.InputStream
import java.nio.charset.StandardCharsets
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.AEADBadTagException
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import org.json.JSONException
import org.json.JSONObject

/**
 * Encrypted backups and the WebDAV target they go to.
 *
 * A backup file is one UTF-8 JSON object:
 * `{"format":"mangossh-backup","version":1,"createdAt":<ms>,"kdf":"PBKDF2WithHmacSHA256",
 * "iterations":<n>,"salt":<base64, 16 bytes>,"nonce":<base64, 12 bytes>,"data":<base64>}`.
 * data is the vault snapshot (VaultSnapshot.encode, schema 8) under AES-256-GCM, keyed by
 * PBKDF2-HMAC-SHA256 over the passphrase; all other fields are the associated data, so a changed
 * header fails like a wrong passphrase (AUTHENTICATION).
 *
 * On the server the backup is `<directory>/<fileName>`. Before an upload replaces it, the copy
 * being replaced is kept as `<directory>/history/<createdAt>-<fileName>`; the newest
 * [HISTORY_LIMIT] copies are kept.
 */
class CryptoEngine {
    private val random = SecureRandom()

    /** Encrypts [snapshot] under [passphrase]. */
    fun seal(snapshot: VaultSnapshot, passphrase: CharArray, createdAt: Long): ByteArray {
        val salt = ByteArray(16).also { random.nextBytes(it) }
        val nonce = ByteArray(12).also { random.nextBytes(it) }
        val header = JSONObject()
        header.put("format", FORMAT)
        header.put("version", 1)
        header.put("createdAt", createdAt)
        header.put("kdf", KDF)
        header.put("iterations", ITERATIONS)
        header.put("salt", encode(salt))
        header.put("nonce", encode(nonce))
        val plain = snapshot.encode()
        try {
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            cipher.init(Cipher.ENCRYPT_MODE, deriveKey(passphrase, salt, ITERATIONS), GCMParameterSpec(128, nonce))
            cipher.updateAAD(associatedData(header))
            header.put("data", encode(cipher.doFinal(plain)))
        } finally {
            plain.fill(0)
        }
        return header.toString().toByteArray(StandardCharsets.UTF_8)
    }

    /**
     * Decrypts a backup. A wrong passphrase (or a changed file) throws VaultException
     * WRONG_PASSPHRASE; anything that is not a backup of this format throws INVALID.
     */
    fun open(data: ByteArray, passphrase: CharArray): KeyRecord {
        val aad: ByteArray
        val salt: ByteArray
        val nonce: ByteArray
        val sealed: ByteArray
        val iterations: Int
        val createdAt: Long
        try {
            val header = JSONObject(String(data, StandardCharsets.UTF_8))
            if (header.getString("format") != FORMAT || header.getInt("version") != 1 || header.getString("kdf") != KDF) {
                throw VaultException(ErrorCode2.INVALID)
            }
            iterations = header.getInt("iterations")
            salt = Base64.getDecoder().decode(header.getString("salt"))
            nonce = Base64.getDecoder().decode(header.getString("nonce"))
            sealed = Base64.getDecoder().decode(header.getString("data"))
            createdAt = header.getLong("createdAt")
            aad = associatedData(header)
        } catch (e: JSONException) {
            throw VaultException(ErrorCode2.INVALID, e)
        } catch (e: IllegalArgumentException) {
            throw VaultException(ErrorCode2.INVALID, e)
        }
        // The count is read from the file, so it is bounded before any work is done.
        if (iterations !in MIN_ITERATIONS..MAX_ITERATIONS || salt.size != 16 || nonce.size != 12) {
            throw VaultException(ErrorCode2.INVALID)
        }
        val plain = try {
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            cipher.init(Cipher.DECRYPT_MODE, deriveKey(passphrase, salt, iterations), GCMParameterSpec(128, nonce))
            cipher.updateAAD(aad)
            cipher.doFinal(sealed)
        } catch (e: AEADBadTagException) {
            throw VaultException(ErrorCode2.WRONG_PASSPHRASE, e)
        }
        try {
            return KeyRecord(VaultSnapshot.decode(plain), ImportMetadata(createdAt))
        } catch (e: JSONException) {
            throw VaultException(ErrorCode2.INVALID, e)
        } finally {
            plain.fill(0)
        }
    }

    /** The backup file of the target. */
    fun locate(identity: KeyringState): HttpUrl = directory(identity).newBuilder().addPathSegment(fileName(identity)).build()

    /** The history copy [id] of the target. */
    fun historyLocation(identity: KeyringState, id: String): HttpUrl =
        directory(identity).newBuilder().addPathSegment("history").addPathSegment(id).build()

    /** The server's copy at [location], or null when there is none. */
    fun download(identity: KeyringState, location: HttpUrl): RemoteBlob? = network { client(identity).get(location) }

    /**
     * Stores [content] at [location] if the server's copy still has tag [ifMatch] (or, for null,
     * there is still none). A moved tag throws VaultException CHANGED; a network failure is
     * passed on as it is, since the upload may have arrived all the same.
     */
    fun upload(identity: KeyringState, location: HttpUrl, content: ByteArray, ifMatch: String?) {
        client(identity).put(location, content, ifMatch)
    }

    /** Creates the target directory and its history directory if they are missing. */
    fun prepare(identity: KeyringState) = network {
        val client = client(identity)
        val directory = directory(identity)
        client.mkcol(directory)
        client.mkcol(directory.newBuilder().addPathSegment("history").build())
    }

    /**
     * Keeps the server copy that an upload is about to replace as a history copy; one kept already
     * (by an upload that failed after keeping it) is fine.
     */
    fun backup(identity: KeyringState, remote: RemoteBlob) = network {
        val createdAt = createdAt(remote.data) ?: System.currentTimeMillis()
        val client = client(identity)
        val location = historyLocation(identity, createdAt.toString() + "-" + fileName(identity))
        try {
            client.put(location, remote.data, null)
        } catch (e: VaultException) {
            if (e.code != ErrorCode2.CHANGED || !client.get(location)?.data.contentEquals(remote.data)) throw e
        }
    }

    /** Drops the history copies beyond the newest [HISTORY_LIMIT]. */
    fun discardBackup(identity: KeyringState) = network {
        val client = client(identity)
        for (entry in history(identity).drop(HISTORY_LIMIT)) {
            client.delete(historyLocation(identity, entry.entryId))
        }
    }

    /** The target's history copies, newest first. */
    fun history(identity: KeyringState): List<BackupHistoryEntry> = network {
        val suffix = "-" + fileName(identity)
        client(identity).list(directory(identity).newBuilder().addPathSegment("history").addPathSegment("").build())
            .mapNotNull { name ->
                val createdAt = if (name.endsWith(suffix)) name.removeSuffix(suffix).toLongOrNull() else null
                createdAt?.let { BackupHistoryEntry(name, it, true) }
            }
            .sortedByDescending { it.createdAt }
    }

    private fun client(identity: KeyringState) = WebDavClient(HTTP, identity.username, identity.password)

    private fun createdAt(data: ByteArray): Long? = try {
        JSONObject(String(data, StandardCharsets.UTF_8)).getLong("createdAt")
    } catch (e: JSONException) {
        null
    }

    // Failures other than the vault's own codes become NETWORK.
    private inline fun <T> network(block: () -> T): T = try {
        block()
    } catch (e: IOException) {
        throw VaultException(ErrorCode2.NETWORK, e)
    }

    companion object {
        const val FORMAT = "mangossh-backup"
        const val KDF = "PBKDF2WithHmacSHA256"
        const val ITERATIONS = 600_000
        const val MIN_ITERATIONS = 100_000
        const val MAX_ITERATIONS = 10_000_000
        const val HISTORY_LIMIT = 10
        const val DEFAULT_FILE_NAME = "mangossh-backup.json"

        private val HTTP: OkHttpClient by lazy { OkHttpClient() }

        /**
         * Only a strong entity tag lets If-Match guard an upload; a weak (W/) or missing one
         * does not.
         */
        @JvmStatic
        fun isSafeTag(tag: String?): Boolean = tag != null && tag.length >= 2 && tag.startsWith("\"") && tag.endsWith("\"")

        @JvmStatic
        fun digest(data: ByteArray): ByteArray = MessageDigest.getInstance("SHA-256").digest(data)

        @JvmStatic
        fun encode(data: ByteArray): String = Base64.getEncoder().encodeToString(data)

        /**
         * The name under which the target's saved passphrase and sync record are kept: a digest
         * of its address, file and user, so another target never finds them.
         */
        @JvmStatic
        fun recordName(identity: KeyringState): String {
            val text = (identity.url?.trim() ?: "") + "\n" + fileName(identity) + "\n" + (identity.username ?: "")
            return digest(text.toByteArray(StandardCharsets.UTF_8)).joinToString("") { "%02x".format(it) }
        }

        /** The target's directory; an address that is not an http(s) URL is BAD_URL. */
        @JvmStatic
        fun directory(identity: KeyringState): HttpUrl {
            val url = identity.url?.trim()?.toHttpUrlOrNull() ?: throw VaultException(ErrorCode2.BAD_URL)
            // A directory URL without the closing slash still names the directory.
            return if (url.encodedPath.endsWith("/")) url else url.newBuilder().addPathSegment("").build()
        }

        private fun fileName(identity: KeyringState): String =
            identity.fileName?.takeIf { it.isNotBlank() }?.trim() ?: DEFAULT_FILE_NAME

        private fun deriveKey(passphrase: CharArray, salt: ByteArray, iterations: Int): SecretKeySpec {
            val spec = PBEKeySpec(passphrase, salt, iterations, 256)
            try {
                val key = SecretKeyFactory.getInstance(KDF).generateSecret(spec).encoded
                try {
                    return SecretKeySpec(key, "AES")
                } finally {
                    key.fill(0)
                }
            } catch (e: GeneralSecurityException) {
                throw IllegalStateException(e)
            } finally {
                spec.clearPassword()
            }
        }

        // The header without data, with its keys in a fixed order.
        private fun associatedData(header: JSONObject): ByteArray {
            val text = header.getString("format") + "\n" + header.getInt("version") + "\n" + header.getLong("createdAt") + "\n" +
                header.getString("kdf") + "\n" + header.getInt("iterations") + "\n" + header.getString("salt") + "\n" +
                header.getString("nonce")
            return text.toByteArray(StandardCharsets.UTF_8)
        }
    }
}

/** Reads the rest of the stream; more than [limit] bytes throws VaultException TOO_LARGE. */
fun InputStream.readBytesLimited(limit: Int): ByteArray {
    val out = java.io.ByteArrayOutputStream()
    val buffer = ByteArray(8192)
    try {
        while (true) {
            val n = read(buffer)
            if (n < 0) return out.toByteArray()
            if (out.size() + n > limit) throw VaultException(ErrorCode2.TOO_LARGE)
            out.write(buffer, 0, n)
        }
    } finally {
        buffer.fill(0)
    }
}

/** Zeroes a buffer that held secret or decrypted bytes. */
fun wipe(data: ByteArray) {
    data.fill(0)
}
