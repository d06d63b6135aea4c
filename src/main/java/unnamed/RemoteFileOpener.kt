package unnamed

import android.content.Context
import android.net.Uri

import androidx.core.content.FileProvider

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InterruptedIOException
import java.util.Objects
import java.util.UUID

import kotlinx.coroutines.CoroutineScope

class RemoteFileOpener(
    private val client: StreamRepository,
    private val remoteName: String,
    private val uriPath: String,
    private val transfer: TransferController,
    private val cacheFile: DownloadOptions
) : suspend (CoroutineScope) -> UriResult? {
    override suspend fun invoke(scope: CoroutineScope): UriResult? {
        return open()
    }

    private suspend fun open(): UriResult? {
        val id = client.connect(remoteName)
        val session = client.sftp

        val file = session.execute(id, block = ResolvePathTask(uriPath, null, 0))
        val request = session.prepareDownload(id, file, transfer)

        // Download file to temp location
        client.cache.evictOlderThan(1000L * 60 * 60)
        val filename = RemotePaths.fileName(uriPath)
        val cache = client.cache
        // Keep 64 MiB of headroom in the cache beyond the expected file size
        val required = (request.size ?: 0L) + 67108864L
        val limit = ((cache.maxSize as Setting).value() as Number).toLong()
        if (required > limit) {
            // The exception carries the shortfall in bytes.
            throw CacheFullException(required - limit)
        }
        // A fresh random directory per download keeps same-named files apart and can be deleted
        // whole on failure.
        val directory = File(cache.directory as File, UUID.randomUUID().toString())
        if (!directory.mkdirs()) {
            throw IOException()
        }
        val outputFile = File(directory, FileNames.safeName(filename))
        try {
            FileOutputStream(outputFile).use { out ->
                val downloaded = session.download(id, file, out, 0L, request, transfer, cacheFile)
                // Fail if download not completed
                if (!transfer.isActive()) throw InterruptedIOException()
                // Sanity check
                val expected = request.size
                // The size check is skipped when the expected size is unknown.
                if (expected != null && downloaded != expected) throw SizeMismatchException()
            }
        } catch (e: Throwable) {
            // Remove the temporary directory again if it lives directly inside the cache
            val parent = outputFile.parentFile
            if (parent != null) {
                // Deletion happens only when the directory sits directly inside the cache
                // directory.
                if (parent.parentFile == cache.directory as File) {
                    parent.deleteRecursively()
                }
            }
            throw e
        }

        // Generate shareable URI to file
        val context: Context = client.context
        // Fails for a file outside the roots configured for the authority.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".remoteopen", outputFile)
        return UriResult(Objects.requireNonNull(uri), MimeTypes.forFileName(filename))
    }
}
