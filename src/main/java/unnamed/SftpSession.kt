package unnamed

import java.io.Closeable
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.ensureActive

/**
 * Wraps an [SftpChannel] with suspending SFTP operations.
 *
 * It supports operations such as reading/writing file data, querying file metadata,
 * and managing file/directory entries.
 *
 * It is [Closeable], ensuring that the underlying SFTP channel and its
 * reference in the [sessions] registry are cleaned up when the session is no longer needed.
 *
 * @property sftpChannel The underlying [SftpChannel] for communication.
 * @property sessions The registry holding active SFTP sessions.
 */
class SftpSession(
    private val sftpChannel: SftpChannel,
    private val sessions: (SftpSession) -> Unit,
) : Closeable {

    private val isClosed = AtomicBoolean(false)

    /** The channel this session's requests go through. */
    val channel: SftpChannel get() = sftpChannel

    /**
     * Writes data to an open file handle at the specified offset.
     * The total size of [data] must not exceed 32,768 bytes.
     */
    suspend fun writeData(
        handle: FileHandle,
        offset: Long,
        data: ByteArray
    ) {
        // A larger write is rejected before anything is sent to the server.
        require(data.size <= 32768)
        execute { sftpChannel.writeData(handle, offset, data) }
    }

    /**
     * Reads data from an open file handle into [buffer] and returns the number of bytes read.
     */
    @Throws(SftpException::class)
    suspend fun readData(
        handle: FileHandle,
        offset: Long,
        buffer: ByteArray,
        bytesToRead: Int
    ): Int {
        // This keeps the copy below inside buffer; zero is allowed.
        require(bytesToRead in 0..buffer.size)

        return when (val result = execute { sftpChannel.readData(handle, offset, bytesToRead) }) {
            // A null result is reported as -1 rather than 0, so callers can tell it apart from an
            // empty read.
            null -> -1 // -1 when the server returned no data
            else -> {
                // The server returned more bytes than requested.
                if (result.size > bytesToRead) throw SftpException(5)
                // Bytes always land at the start of buffer, whatever the file offset.
                result.copyInto(buffer, destinationOffset = 0, startIndex = 0, endIndex = result.size)
                result.size
            }
        }
    }

    /**
     * Flushes any buffered data for an open file handle.
     */
    suspend fun flushHandle(
        handle: FileHandle
    ) {
        execute { sftpChannel.sendCloseHandle(handle) }
    }

    /**
     * Retrieves the stat structure of an open file handle.
     */
    suspend fun getAttributes(
        handle: FileHandle
    ): EntryRecord =
        execute { sftpChannel.getAttributes(handle) }.toEntryRecord()


    /**
     * Get the stat structure of a file at [path].
     */
    suspend fun stat(
        path: String
    ): EntryRecord =
        execute { sftpChannel.sendPathRequest(path) }.toEntryRecord()

    /**
     * Sets given stat attributes for an open file handle.
     */
    suspend fun setAttributes(handle: FileHandle, cacheEntry: EntryRecord) {
        execute { sftpChannel.setAttributes(handle, cacheEntry) }
    }

    /**
     * Opens the file at [path] and wraps the returned handle.
     */
    suspend fun openFile(
        path: String,
        write: Boolean = false,
        create: Boolean = false,
        exclusive: Boolean = false,
        mode: Int? = null,
    ): FileHandle {
        // READ is always requested, so write=true opens the file read-write, never write-only.
        val flags = buildSet {
            add(OpenFlags.READ)
            if (write) add(OpenFlags.WRITE)
            if (create) add(OpenFlags.CREATE)
            if (exclusive) add(OpenFlags.EXCLUDE)
        }
        // mode becomes the permissions attribute; with no mode, empty attributes are sent.
        val attributes = if (mode != null) SftpAttrs(permissions = mode) else SftpAttrs.EMPTY
        val handle = execute { sftpChannel.openHandle(path, flags, attributes) }
        return FileHandle(handle)
    }

    /**
     * readDir as the directory walk calls it, with its own continuation: the
     * entries as NamedContent (name and attributes), or the suspension marker.
     */
    fun readDir(maxEntries: Int, completion: Continuation<Any?>, path: String): Any? {
        val block: suspend () -> Any? = { readDir(maxEntries, path).map { NamedContent(it.name, it.attrs) } }
        return block.startCoroutineUninterceptedOrReturn(completion)
    }

    /**
     * Opens the directory at [path] and reads up to [maxEntries] entries (files/folders) from it.
     * The directory handle is closed afterwards unless the session has been closed.
     */
    suspend fun readDir(
        maxEntries: Int,
        path: String
    ): List<NameEntry> {
        require(maxEntries >= 0)
        val dirHandle = execute { sftpChannel.openDir(path) }
        val entries = ArrayList<NameEntry>()
        try {
            // The loop ends at maxEntries or when readDir returns null. For example, with
            // maxEntries 10 and batches of 8, the second batch adds only 2. With maxEntries 0 the
            // directory is opened and closed without reading.
            while (entries.size < maxEntries) {
                // Cancellation is checked between batches, so a long listing can stop early.
                coroutineContext.ensureActive()
                val batch = execute { sftpChannel.readDir(dirHandle) } ?: break
                for (entry in batch.take(maxEntries - entries.size)) {
                    entries.add(NameEntry(entry.filename, entry.attrs.toEntryRecord()))
                }
            }
        } finally {
            // After close, execute would throw SftpException(6) here and replace the exception
            // already leaving the try block.
            if (!isClosed.get()) {
                execute { sftpChannel.sendCloseHandle(dirHandle) }
            }
        }
        return entries
    }



    /**
     * The setFileAttributes function attaches a given set of attributes to the file at [path].
     */
    suspend fun setFileAttributes(path: String, attributes: EntryRecord) {
        execute { sftpChannel.setPathAttributes(path, attributes) }
    }

    /**
     * Removes the file specified by given filename.
     */
    suspend fun removeFile(
        path: String
    ) {
        execute { sftpChannel.removeFile(path) }
    }

    /**
     * Renames the resource at [sourcePath] to [destinationPath].
     *
     * Fails if the server does not announce the posix-rename@openssh.com extension.
     */
    @Throws(SftpException::class)
    suspend fun renameFile(
        sourcePath: String,
        destinationPath: String,
    ) {
        // The extension must be announced with the exact value "1"; otherwise the rename fails
        // with code 8 before any request is sent.
        if (sftpChannel.extensions["posix-rename@openssh.com"] != "1") {
            throw SftpException(8)
        }
        execute { sftpChannel.renameFile(sourcePath, destinationPath) }
    }


    /**
     * Reads the symbolic link at the given path.
     */
    suspend fun readLink(path: String): String =
        execute { sftpChannel.readLink(path) }

    /**
     * Opens [path] for writing. With a [mode] the file must not exist yet and is created with
     * those permissions; without one an existing file is opened.
     */
    suspend fun openFile(path: String, mode: Int?): FileHandle =
        openFile(path, write = true, create = mode != null, exclusive = mode != null, mode = mode)

    suspend fun closeHandle(handle: FileHandle) = flushHandle(handle)

    suspend fun close(handle: FileHandle) = flushHandle(handle)

    suspend fun deleteFile(path: String) = removeFile(path)

    suspend fun setPathAttributes(path: String, attributes: EntryRecord) = setFileAttributes(path, attributes)

    suspend fun setAttributes(path: String, attributes: EntryRecord) = setFileAttributes(path, attributes)

    /** The attributes of [path] itself, not of what a link there points to. */
    suspend fun lstat(path: String): EntryRecord =
        execute { sftpChannel.linkAttributes(path) }

    /** Renames [sourcePath]; fails when [destinationPath] exists. */
    suspend fun rename(sourcePath: String, destinationPath: String) {
        execute { sftpChannel.rename(sourcePath, destinationPath) }
    }

    /** Renames [sourcePath], replacing [destinationPath] if it exists. */
    suspend fun renameOverwrite(sourcePath: String, destinationPath: String) = renameFile(sourcePath, destinationPath)

    suspend fun makeDirectory(path: String, permissions: Int? = null) {
        execute { sftpChannel.makeDirectory(path, EntryRecord(permissions = permissions)) }
    }

    suspend fun removeDirectory(path: String) {
        execute { sftpChannel.removeDirectory(path) }
    }

    /** The absolute, canonical form of [path]; "." gives the directory the server starts in. */
    suspend fun realPath(path: String): String =
        execute { sftpChannel.realPath(path) }

    /** Makes [linkPath] a symbolic link to [targetPath]. */
    suspend fun symlink(targetPath: String, linkPath: String) {
        execute { sftpChannel.symlink(targetPath, linkPath) }
    }

    val extensions: Map<String, String>
        get() = sftpChannel.extensions

    /** False once the session closed (by [close], or by a cancelled operation). */
    val isOpen: Boolean
        get() = !isClosed.get()

    /**
     * Executes an SFTP operation and returns its value.
     *
     * Throws [SftpException] if the session is already closed or the operation failed.
     * Cancellation closes the session.
     */
    private suspend fun <T> execute(block: suspend () -> SftpResult<T>): T {
        // Once the session is closed, every operation fails with code 6 without reaching the
        // channel.
        if (isClosed.get()) throw SftpException(6)
        try {
            return when (val result = block()) {
                is SftpResult.Success -> result.value
                is SftpResult.Failure -> throw SftpException(result.status.code)
                else -> throw SftpException(4)
            }
        } catch (e: CancellationException) {
            // A cancelled operation closes the whole session, so later calls fail with code 6.
            close()
            throw e
        }
    }

    /**
     * Closes the underlying SFTP channel and removes this session from the [sessions] registry.
     */
    override fun close() {
        // compareAndSet makes the cleanup run only once, even when close() is also reached from
        // execute on cancellation.
        if (isClosed.compareAndSet(false, true)) {
            sftpChannel.close()
            sessions.invoke(this)
        }
    }


}
