package unnamed

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap

import androidx.core.content.FileProvider

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InterruptedIOException
import java.util.Objects
import java.util.UUID

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class RemoteFileOpener(
    private val context: Context,
    private val session: SftpSession,
    private val uriPath: String,
    private val transfer: TransferController
) : suspend (CoroutineScope) -> UriResult? {
    override suspend fun invoke(scope: CoroutineScope): UriResult? {
        return open(scope)
    }

    private suspend fun open(scope: CoroutineScope): UriResult? {
        val size = session.stat(uriPath).size

        // Download file to temp location
        val cache = File(context.cacheDir, "remote-open")
        evictOlderThan(cache, 1000L * 60 * 60)
        val filename = RemotePaths.baseName(uriPath)
        // Keep 64 MiB of headroom in the cache beyond the expected file size
        val required = (size ?: 0L) + 67108864L
        val limit = cache.parentFile!!.usableSpace
        if (required > limit) {
            // The exception carries the shortfall in bytes.
            throw CacheFullException(required - limit)
        }
        // A fresh random directory per download keeps same-named files apart and can be deleted
        // whole on failure.
        val directory = File(cache, UUID.randomUUID().toString())
        if (!directory.mkdirs()) {
            throw IOException()
        }
        val outputFile = File(directory, filename)
        try {
            FileOutputStream(outputFile).use { out ->
                val handle = session.openFile(uriPath)
                var downloaded = 0L
                try {
                    val buffer = ByteArray(32768)
                    while (transfer.isAlive() && scope.isActive) {
                        val count = session.readData(handle, downloaded, buffer, buffer.size)
                        if (count < 0) break
                        out.write(buffer, 0, count)
                        downloaded += count
                        transfer.touch()
                    }
                } finally {
                    session.closeHandle(handle)
                }
                // Fail if download not completed
                if (!transfer.isAlive() || !scope.isActive) throw InterruptedIOException()
                // Sanity check
                // The size check is skipped when the expected size is unknown.
                if (size != null && downloaded != size) throw IOException("Downloaded $downloaded of $size bytes")
            }
        } catch (e: Throwable) {
            // Remove the temporary directory again if it lives directly inside the cache
            val parent = outputFile.parentFile
            if (parent != null) {
                // Deletion happens only when the directory sits directly inside the cache
                // directory.
                if (parent.parentFile == cache) {
                    parent.deleteRecursively()
                }
            }
            throw e
        }

        // Generate shareable URI to file
        // Fails for a file outside the roots configured for the authority.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".remoteopen", outputFile)
        return UriResult(Objects.requireNonNull(uri), MimeTypeMap.getSingleton().getMimeTypeFromExtension(filename.substringAfterLast('.', "").lowercase()))
    }
}

/** A file downloaded for another app: its content URI and its MIME type, when the name tells one. */
class UriResult(@JvmField val uri: Uri, @JvmField val mimeType: String?)

/** The cache lacks [shortfall] bytes for a download plus its headroom. */
class CacheFullException(@JvmField val shortfall: Long) : IOException("Cache needs $shortfall more bytes")

/** Deletes the download directories in [cache] last changed more than [ageMillis] ago. */
private fun evictOlderThan(cache: File, ageMillis: Long) {
    val oldest = System.currentTimeMillis() - ageMillis
    cache.listFiles()?.forEach { if (it.lastModified() < oldest) it.deleteRecursively() }
}
