package unnamed

import android.content.Context
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File

/**
 * The embedded tailnet node's state: the node's own keys (as tsnetbridge.StateStore) next to the
 * app's entries for the control server, the device name and the finished enrollment. All of it is
 * one file in noBackupFilesDir/embedded-tsnet, encrypted under the vault key; every instance reads
 * and writes that same file.
 */
class PreferenceStore(context: Context) : tsnetbridge.StateStore {
    private val storage = VaultStorage(
        File(context.applicationContext.noBackupFilesDir, "embedded-tsnet"),
        KeyVault(context),
    )
    private val file = File(storage.dir, "state")

    /** The control server URL the node signs in with; "" means the default one. */
    val identity: String
        get() = readEntry(CONTROL_URL)?.let { bytes -> bytes.decodeToString().also { bytes.wipe() } } ?: ""

    /** Whether the node once reached running, so a signed-in identity is stored. */
    fun hasIdentity(): Boolean = readEntry(ENROLLED) != null

    fun markEnrollmentComplete() = writeEntry(ENROLLED, byteArrayOf(1))

    /** The device name the node registers under; "" lets the node choose. */
    fun hostname(): String = readEntry(HOSTNAME)?.let { bytes -> bytes.decodeToString().also { bytes.wipe() } } ?: ""

    fun setHostname(hostname: String) = writeEntry(HOSTNAME, hostname.encodeToByteArray())

    /** Removes everything: the node's keys, the control server, the device name and the enrollment. */
    fun clear() {
        synchronized(LOCK) {
            file.delete()
        }
    }

    fun readEntries(): Map<String, ByteArray> = synchronized(LOCK) {
        val data = storage.read(file, LABEL) ?: return emptyMap()
        try {
            val input = DataInputStream(ByteArrayInputStream(data))
            val entries = LinkedHashMap<String, ByteArray>()
            repeat(input.readInt()) {
                val key = input.readUTF()
                val value = ByteArray(input.readInt())
                input.readFully(value)
                entries[key] = value
            }
            entries
        } finally {
            data.wipe()
        }
    }

    fun writeEntries(entries: Map<String, ByteArray>) {
        synchronized(LOCK) {
            val buffer = ByteArrayOutputStream()
            val output = DataOutputStream(buffer)
            output.writeInt(entries.size)
            for ((key, value) in entries) {
                output.writeUTF(key)
                output.writeInt(value.size)
                output.write(value)
            }
            val data = buffer.toByteArray()
            try {
                storage.write(file, data, LABEL)
            } finally {
                data.wipe()
            }
        }
    }

    override fun readState(key: String): ByteArray? = readEntry(key)

    override fun writeState(key: String, value: ByteArray) = writeEntry(key, value)

    private fun readEntry(key: String): ByteArray? {
        val entries = readEntries()
        val value = entries[key]
        for ((other, bytes) in entries) {
            if (other != key) bytes.wipe()
        }
        return value
    }

    private fun writeEntry(key: String, value: ByteArray) {
        synchronized(LOCK) {
            val entries = LinkedHashMap(readEntries())
            try {
                entries.put(key, value)?.wipe()
                writeEntries(entries)
            } finally {
                for ((other, bytes) in entries) {
                    if (other != key) bytes.wipe()
                }
            }
        }
    }

    private companion object {
        val LOCK = Any()
        const val LABEL = "embedded-tsnet"
        const val CONTROL_URL = "__mangossh_control_url_v1"
        const val HOSTNAME = "__mangossh_hostname_v1"
        const val ENROLLED = "__mangossh_enrolled_v1"
    }
}
