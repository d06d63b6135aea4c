/*
 * Reads a remote SFTP file into a bounded in-memory preview and passes it to decodeRemoteText with
 * a truncation flag and the stat size. Directories are rejected as retryable errors. The file
 * handle is closed even if a read throws.
 */
package unnamed

import java.io.ByteArrayOutputStream
import java.util.Arrays

class CleanupAction(
    private val path: String
) : suspend (SftpSession) -> Any? {

    override suspend fun invoke(storage: SftpSession): Any? {
        val attributes = storage.stat(path)
        if (attributes.isDirectory()) {
            throw RetryableIOException(FailureKind.NOT_A_FILE)
        }
        val size = attributes.size
        val handle = storage.openFile(path)
        val buffer = ByteArray(32768)
        val output = ByteArrayOutputStream()
        var offset = 0L
        try {
            // One byte past the limit is read so that truncation can be detected.
            while (output.size() < MAX_PREVIEW_BYTES + 1) {
                // Each read asks for at most 32768 bytes and never more than the room left up to
                // the limit plus one. For example, with 131000 bytes buffered it asks for 73.
                val count = Math.min(32768, MAX_PREVIEW_BYTES + 1 - output.size())
                val read = storage.readData(handle, offset, buffer, count)
                if (read <= 0) break
                output.write(buffer, 0, read)
                offset += read
            }
        } finally {
            storage.closeHandle(handle)
        }
        val bytes = output.toByteArray()
        val preview = Arrays.copyOf(bytes, Math.min(bytes.size, MAX_PREVIEW_BYTES))
        // Marked truncated if the extra byte arrived or the stat size exceeds the kept preview.
        return decodeRemoteText(
            path,
            preview,
            bytes.size > MAX_PREVIEW_BYTES || (size != null && size > preview.size),
            size
        )
    }

    companion object {
        private const val MAX_PREVIEW_BYTES = 131072
    }
}
