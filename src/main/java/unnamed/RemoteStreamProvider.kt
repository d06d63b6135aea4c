/*
 * Serves remote files of open SFTP sessions to other apps as read-only content. A URI names a
 * session and a path. query stats the file for its name and size. openFile stats and opens it,
 * then returns a proxy file descriptor whose size, reads and release go to a RemoteStream on one
 * shared handler thread. Every SFTP call runs inside runBlocking, so the calling thread waits on
 * the network. Any failure while resolving a stream surfaces as FileNotFoundException with the
 * original cause attached.
 */
package unnamed

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Handler
import android.os.HandlerThread
import android.os.ParcelFileDescriptor
import android.os.ProxyFileDescriptorCallback
import android.os.storage.StorageManager
import android.provider.OpenableColumns
import android.system.ErrnoException
import android.system.OsConstants
import android.webkit.MimeTypeMap
import java.io.FileNotFoundException
import kotlinx.coroutines.runBlocking
import website.sung.mangossh.MangoSshApplication

/**
 * The remotestream provider: a media player reads a remote file of an open session through
 * content://<package>.remotestream/<sessionId>/<path> (StreamRepository.streamUri), read-only,
 * in 32 KiB SFTP reads as the player asks for them.
 */
/** The MIME type of the remote file at [path], from what follows its name's last dot; null when none is known. */
fun remoteMimeType(path: String): String? =
    MimeTypeMap.getSingleton().getMimeTypeFromExtension(RemotePaths.baseName(path).substringAfterLast('.', "").lowercase())

class RemoteStreamProvider : ContentProvider() {
    private val repository: StreamRepository
        get() = ((context!!.applicationContext as MangoSshApplication).memoryMonitor.value as AppContainer).streamRepository

    // Reads of the open streams are answered on this thread.
    private val readThread by lazy { HandlerThread("remote-stream").apply { start() } }

    override fun onCreate(): Boolean = true

    /** The session id and the remote path of [uri]. */
    private fun target(uri: Uri): StreamTarget {
        // The remote path must arrive as one segment with its slashes encoded. For example, the
        // segments s1 and %2Fhome%2Fa.mp3 decode to session s1 and path /home/a.mp3, while an
        // unencoded path gives more than two segments and is refused.
        val segments = uri.pathSegments
        if (segments.size != 2) throw FileNotFoundException("Unknown stream: $uri")
        return StreamTarget(segments[0], segments[1])
    }

    // A name with an unknown extension, or no dot at all, is served as application/octet-stream.
    override fun getType(uri: Uri): String = remoteMimeType(target(uri).path) ?: "application/octet-stream"

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
        val target = target(uri)
        // The file is stat'ed on every query, so a vanished session or a missing file becomes
        // FileNotFoundException.
        val size = try {
            runBlocking { repository.sftpSession(target.sessionId).stat(target.path).size }
        } catch (e: Exception) {
            throw FileNotFoundException("Stream not readable: $uri").apply { initCause(e) }
        }
        // Only the openable columns are known; others asked for are left out.
        val columns = (projection ?: arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE))
            .filter { it == OpenableColumns.DISPLAY_NAME || it == OpenableColumns.SIZE }
        // With no projection, both columns are returned. The size is whatever stat reported, so it
        // can be null here.
        val row = columns.map { if (it == OpenableColumns.DISPLAY_NAME) RemotePaths.baseName(target.path) else size }
        return MatrixCursor(columns.toTypedArray(), 1).apply { addRow(row) }
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        // Only the exact mode "r" is accepted; "rw", "w" and "rt" all fail.
        if (mode != "r") throw FileNotFoundException("Streams are read-only: $uri")
        val target = target(uri)
        val stream = try {
            runBlocking {
                val sftp = repository.lastingSftpSession(target.sessionId)
                val attributes = sftp.stat(target.path)
                // A file whose permissions are unknown is let through; only a file known not to be
                // regular is refused.
                if (attributes.permissions != null && !attributes.isRegularFile()) throw RetryableIOException(FailureKind.NOT_A_FILE)
                // A missing size is reported to the player as 0.
                RemoteStream(sftp, sftp.openFile(target.path), attributes.size ?: 0L)
            }
        } catch (e: Exception) {
            throw FileNotFoundException("Stream not readable: $uri").apply { initCause(e) }
        }
        val storage = context!!.getSystemService(StorageManager::class.java)!!
        // Size queries, reads and release of every open descriptor run on readThread, which starts
        // on the first open.
        return storage.openProxyFileDescriptor(ParcelFileDescriptor.MODE_READ_ONLY, stream, Handler(readThread.looper))
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? = throw UnsupportedOperationException("Read-only provider")

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int =
        throw UnsupportedOperationException("Read-only provider")

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int =
        throw UnsupportedOperationException("Read-only provider")

    private class StreamTarget(val sessionId: String, val path: String)

    /** One opened remote file: its reads for the player, and its handle closed when the player lets go. */
    private class RemoteStream(private val sftp: SftpSession, private val handle: FileHandle, private val size: Long) :
        ProxyFileDescriptorCallback() {
        // This is the file size captured at open; later changes on the server are not reflected.
        override fun onGetSize(): Long = size

        // Here size is the byte count requested, which shadows the file-size field. Each SFTP
        // request reads at most 32 KiB, and the loop stops at end of file. For example, a
        // 65536-byte request takes two reads of 32768 bytes, while a request near the end returns
        // fewer bytes than asked.
        override fun onRead(offset: Long, size: Int, data: ByteArray): Int = try {
            runBlocking {
                val chunk = ByteArray(32768)
                var done = 0
                while (done < size) {
                    val count = sftp.readData(handle, offset + done, chunk, minOf(chunk.size, size - done))
                    if (count <= 0) break
                    chunk.copyInto(data, done, 0, count)
                    done += count
                }
                done
            }
        } catch (e: Exception) {
            // Any failure, such as a closed session, reaches the reader as EIO.
            throw ErrnoException("onRead", OsConstants.EIO)
        }

        override fun onRelease() {
            try {
                // Errors while closing the handle are dropped, since the descriptor is already
                // released.
                runBlocking { sftp.closeHandle(handle) }
            } catch (_: Exception) {
            }
        }
    }
}
